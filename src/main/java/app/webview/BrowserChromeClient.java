/*
 * Passes WebView page progress and file-input requests to MainActivity. onProgressChanged shows
 * and fills the progress bar during a load and may start the splash fade. onShowFileChooser stores
 * the page's file callback in the activity and launches the chooser intent through resultLauncher.
 * ChooserResultCallback.onActivityResult is the method in this package that later answers and
 * clears that stored callback.
 */
package app.webview;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import br.com.mivinex.app.MainActivity;

import kotlin.jvm.internal.Intrinsics;

/** Progress bar and file input (WebChromeClient). */
public final class BrowserChromeClient extends WebChromeClient {

    public final MainActivity activity;

    public BrowserChromeClient(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        MainActivity act = activity;
        // Progress from 1 to 99 shows the bar with that value, while anything else, such as 0 or
        // 100, hides it; e.g. 42 shows the bar at 42, 100 hides it.
        if (1 <= newProgress && newProgress < 100) {
            View view1 = act.progressBar;
            if (view1 != null) {
                view1.setVisibility(View.VISIBLE);
                ProgressBar progressBar = act.progressBar;
                if (progressBar != null) {
                    progressBar.setProgress(newProgress);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                throw null;
            }
        } else {
            View view2 = act.progressBar;
            if (view2 != null) {
                view2.setVisibility(View.GONE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                throw null;
            }
        }
        // Near-completion reached -> release the splash.
        if (newProgress >= 75 && !act.splashDismissed && !act.offlineShown) {
            MainActivity.fadeOutSplash(act);
        }
    }

    @Override
    public final boolean onShowFileChooser(WebView view, ValueCallback valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        MainActivity act = activity;
        ValueCallback previousCallback = act.fileCallback;
        if (previousCallback != null) {
            // An earlier request that is still pending is answered with null, so it is closed
            // before the new callback replaces it.
            previousCallback.onReceiveValue(null);
        }
        act.fileCallback = valueCallback;
        boolean handled = false;
        if (fileChooserParams != null) {
            try {
                Intent intent = fileChooserParams.createIntent();
                if (intent != null) {
                    // Returning true tells the WebView the request is handled. When no intent is
                    // created or no activity can handle it, false is returned; in the second case
                    // the stored callback is also dropped.
                    act.resultLauncher.launch(intent);
                    handled = true;
                }
            } catch (ActivityNotFoundException unused) {
                act.fileCallback = null;
            }
        }
        return handled;
    }
}
