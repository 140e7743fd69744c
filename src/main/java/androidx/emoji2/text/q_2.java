/*
 * Loads the emoji font for TaskRunnable kind 3: a is the context, d the lock and h the callback
 * that gets the result.
 */
package androidx.emoji2.text;

import android.content.Context;

import A.o_2;

import x.i_2;

public final class q_2 {
    public Context a;
    public final Object d = new Object();
    public o_2 h;

    /** Fetches the font; this app has no font provider to ask, so the fetch fails. */
    public final i_2 b() {
        throw new IllegalStateException("No font provider is configured");
    }

    /** Drops the callback once a result has been reported. */
    public final void a() {
        synchronized (d) {
            h = null;
        }
    }
}
