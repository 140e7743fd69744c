/* Capacity of a hash-based collection that holds the given number of entries without resizing. */
package collections;

import kotlin.collections.MapsKt;

public final class CollectionSizes {
    public static int capacity(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}
