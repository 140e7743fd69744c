/* Reads a Parcelable out of a Bundle. */
package bundles;

import android.os.Bundle;
import android.os.Parcelable;

public final class BundleReader {
    /** Returns the Parcelable stored under key, or null when there is none. */
    public static Parcelable read(String key, Bundle bundle) {
        return bundle.getParcelable(key);
    }
}
