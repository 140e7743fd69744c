/* Per-view data held without keeping the views alive. */
package core;

import java.util.WeakHashMap;

public final class ViewMaps {
    public static final WeakHashMap weakViews = new WeakHashMap();
}
