/* Content payload builder on API 31 and up, over the platform ContentInfo.Builder. */
package content;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public final class PlatformContentInfoBuilder implements ContentInfoBuilder {
    /**
     * The builder is held as an Object and cast back at each call, so setLinkUri and setExtras
     * fill in this one builder until build() is called.
     */
    public final Object impl;

    public PlatformContentInfoBuilder(ClipData clip, int source) {
        this.impl = new ContentInfo.Builder(clip, source);
    }

    @Override
    public void setLinkUri(Uri linkUri) {
        ((ContentInfo.Builder) impl).setLinkUri(linkUri);
    }

    @Override
    public void setExtras(Bundle extras) {
        ((ContentInfo.Builder) impl).setExtras(extras);
    }

    @Override
    public Object build() {
        // Gives a platform ContentInfo, the only payload that
        // ContentReceiver.performReceiveContent offers to a view.
        return ((ContentInfo.Builder) impl).build();
    }
}
