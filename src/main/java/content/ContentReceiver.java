/* Hands committed content to a view. */
package content;

import android.view.ContentInfo;

public final class ContentReceiver {
    /**
     * Returns what the view did not take, or null when it took it all; only a platform
     * ContentInfo can be offered to a view, so any other payload comes back whole.
     */
    public static Object performReceiveContent(ContentReceivingView view, Object payload) {
        return payload instanceof ContentInfo ? view.performReceiveContent((ContentInfo) payload) : payload;
    }
}
