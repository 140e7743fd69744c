/*
 * Content payload builder below API 31: clip, source, link Uri and extras; build() gives the
 * builder itself as the payload.
 */
package content;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

public final class CompatContentInfoBuilder implements ContentInfoBuilder {
    public ClipData clip;
    public int source;
    public Uri linkUri;
    public Bundle extras;

    @Override
    public void setLinkUri(Uri linkUri) {
        this.linkUri = linkUri;
    }

    @Override
    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public Object build() {
        return this;
    }
}
