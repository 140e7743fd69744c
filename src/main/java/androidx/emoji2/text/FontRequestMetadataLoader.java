/*
 * Loads the emoji font for TaskRunnable kind 3: the context, the lock and the callback that gets
 * the result.
 */
package androidx.emoji2.text;

import android.content.Context;

import androidx.core.provider.FontsContractCompat;

public final class FontRequestMetadataLoader {
    public Context context;
    public final Object lock = new Object();
    public MetadataRepoLoaderCallback callback;

    /** Fetches the font; this app has no font provider to ask, so the fetch fails. */
    public final FontsContractCompat.FontInfo fetchFonts() {
        throw new IllegalStateException("No font provider is configured");
    }

    /** Drops the callback once a result has been reported. */
    public final void cleanUp() {
        synchronized (lock) {
            callback = null;
        }
    }
}
