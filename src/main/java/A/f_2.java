/* Content payload builder below API 31: clip (b), source (c), link Uri and extras; n() is the payload. */
package A;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

public final class f_2 implements e_2 {
    public ClipData b;
    public int c;
    public Uri linkUri;
    public Bundle extras;

    @Override
    public void e(Uri linkUri) {
        this.linkUri = linkUri;
    }

    @Override
    public void b(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public Object n() {
        return this;
    }
}
