/* Content that an input method commits, over the platform InputContentInfo. */
package C;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class g {
    public final InputContentInfo info;

    public g(InputContentInfo info) {
        this.info = info;
    }

    /** Asks for read permission on the content Uri. */
    public void a() {
        info.requestPermission();
    }

    public Object c() {
        return info;
    }

    public ClipDescription getDescription() {
        return info.getDescription();
    }

    /** The content Uri. */
    public Uri d() {
        return info.getContentUri();
    }

    /** The link Uri, or null. */
    public Uri b() {
        return info.getLinkUri();
    }
}
