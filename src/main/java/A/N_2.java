/* Hands committed content to a view. */
package A;

import android.view.ContentInfo;

import j.w_2;

public final class N_2 {
    /**
     * Returns what the view did not take, or null when it took it all; only a platform
     * ContentInfo can be offered to a view, so any other payload comes back whole.
     */
    public static Object f(w_2 view, Object payload) {
        return payload instanceof ContentInfo ? view.performReceiveContent((ContentInfo) payload) : payload;
    }
}
