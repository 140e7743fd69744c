/*
 * Carries results back into MainActivity and its view. Method onActivityResult passes a
 * file-chooser activity result to the WebView's pending file callback. Method onCommitContent
 * wraps content committed by an input method into a ClipData payload and hands it to the target
 * view. The target is stored as a KeyEvent.Callback and cast to MainActivity in onActivityResult
 * and to ContentReceivingView in onCommitContent, so each path needs a target of the matching type
 * or the cast throws.
 */
package app.webview;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import br.com.mivinex.app.MainActivity;

import content.CompatContentInfoBuilder;
import content.ContentInfoBuilder;
import content.ContentReceiver;
import content.ContentReceivingView;
import content.InputContentInfoImpl;
import content.PlatformContentInfoBuilder;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

import result.ActivityResultCallback;
import result.ResultData;

public final class ChooserResultCallback implements ActivityResultCallback,
        SwipeRefreshLayout.OnChildScrollUpCallback, SwipeRefreshLayout.OnRefreshListener {
    public final KeyEvent.Callback target;

    public ChooserResultCallback(KeyEvent.Callback callback) {
        this.target = callback;
    }

    @Override
    public void onActivityResult(Object obj) {
        ResultData result = (ResultData) obj;
        Intrinsics.checkNotNullParameter(result, "result");
        MainActivity act = (MainActivity) this.target;
        ValueCallback cb = act.fileCallback;
        // The field is cleared before delivery, so the callback is answered once and a later
        // chooser request does not find a used one; a null cb means no request is pending and
        // nothing happens.
        act.fileCallback = null;
        if (cb != null) {
            // parseResult turns the result code and the returned Intent into the array of chosen
            // URIs that the page's file input receives.
            cb.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(result.resultCode, result.data));
        }
    }

    /** The page can scroll up, so a pull scrolls it rather than refreshing, while it is scrolled down. */
    @Override
    public boolean canChildScrollUp(SwipeRefreshLayout parent, View child) {
        return ((MainActivity) this.target).webView.getScrollY() > 0;
    }

    /** A pull-to-refresh reloads the page. */
    @Override
    public void onRefresh() {
        ((MainActivity) this.target).webView.reload();
    }

    /** Passes content committed by the input method on to the view. */
    public boolean onCommitContent(PlatformContentInfoBuilder contentInfo, int flags, Bundle bundle) {
        int sdk = Build.VERSION.SDK_INT;
        Bundle bundle2 = bundle;
        // On API 25 and up, flag bit 1 makes the code request permission for the content first; if
        // that throws, the content is refused by returning false.
        if (sdk >= 25 && (flags & 1) != 0) {
            try {
                ((InputContentInfoImpl) contentInfo.impl).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable parcelable = (Parcelable) ((InputContentInfoImpl) contentInfo.impl).unwrap();
            // The caller's bundle is copied rather than changed before the content info is stored
            // under the androidx extra key.
            bundle2 = bundle == null ? new Bundle() : new Bundle(bundle);
            bundle2.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        InputContentInfoImpl inputContent = (InputContentInfoImpl) contentInfo.impl;
        ClipData clipData = new ClipData(inputContent.getDescription(), new ClipData.Item(inputContent.getContentUri()));
        ContentInfoBuilder builder;
        // API 31 and up uses PlatformContentInfoBuilder and older versions the compat
        // CompatContentInfoBuilder; both get the same clip, source value 2, the content's link Uri
        // and the extras.
        if (sdk >= 31) {
            builder = new PlatformContentInfoBuilder(clipData, 2);
        } else {
            CompatContentInfoBuilder compatBuilder = new CompatContentInfoBuilder();
            compatBuilder.clip = clipData;
            compatBuilder.source = 2;
            builder = compatBuilder;
        }
        builder.setLinkUri(inputContent.getLinkUri());
        builder.setExtras(bundle2);
        // True when performReceiveContent returns null for the built payload, false when it
        // returns anything else.
        return ContentReceiver.performReceiveContent((ContentReceivingView) this.target, builder.build()) == null;
    }
}
