/* Content payload builder on API 31 and up, over the platform ContentInfo.Builder held in b. */
package A;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public final class d_2 implements e_2 {
    public final Object b;

    public d_2(ClipData clip, int source) {
        this.b = new ContentInfo.Builder(clip, source);
    }

    @Override
    public void e(Uri linkUri) {
        ((ContentInfo.Builder) b).setLinkUri(linkUri);
    }

    @Override
    public void b(Bundle extras) {
        ((ContentInfo.Builder) b).setExtras(extras);
    }

    @Override
    public Object n() {
        return ((ContentInfo.Builder) b).build();
    }
}
