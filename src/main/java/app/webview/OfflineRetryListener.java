/*
 * Handles a tap on the offline overlay's retry control. When MainActivity.isOnline() reports a
 * connection, it clears the activity's offlineShown flag, hides the overlay and shows the progress
 * bar. It then either reloads the WebView's current page or loads the fixed start address.
 * Offline, it only shows a short toast. It works directly on MainActivity's fields, so
 * offlineOverlay, progressBar and webView must be set before a tap arrives, or the Kotlin
 * uninitialized-property exception is thrown.
 */
package app.webview;

import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import br.com.mivinex.app.MainActivity;
import br.com.mivinex.app.R;

import kotlin.jvm.internal.Intrinsics;

/** Retry click on the offline overlay. */
public final class OfflineRetryListener implements View.OnClickListener {

    public final MainActivity activity;

    public OfflineRetryListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        MainActivity act = this.activity;
        // Only a connected device retries; offline, the overlay stays up and the else branch shows
        // a toast.
        if (act.isOnline()) {
            // Cleared first so that BrowserChromeClient.onProgressChanged and
            // BrowserWebViewClient.onPageFinished, which both check this flag, may dismiss the
            // splash and overlay again once the page loads.
            act.offlineShown = false;

            View view = act.offlineOverlay;
            if (view != null) {
                view.setVisibility(View.GONE);
                View view2 = act.progressBar;
                if (view2 != null) {
                    // The bar appears before loading starts, and onProgressChanged then fills
                    // it or hides it.
                    view2.setVisibility(View.VISIBLE);
                    WebView webView = act.webView;
                    if (webView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("webView");
                        throw null;
                    }
                    // Reload the current page, or load the start page when there is none.
                    String url = webView.getUrl();
                    // A URL counts as real only if it has a non-blank character and is not
                    // about:blank; for example null, "  " and "about:blank" all lead to loading
                    // the start page, while any page address leads to reload().
                    boolean hasRealUrl = false;
                    if (url != null) {
                        boolean blank = true;
                        // Stops at the first character that is neither whitespace nor a space
                        // character, so an all-blank string leaves blank true.
                        for (int i = 0; i < url.length(); i++) {
                            char charAt = url.charAt(i);
                            if (!Character.isWhitespace(charAt) && !Character.isSpaceChar(charAt)) {
                                blank = false;
                                break;
                            }
                        }
                        hasRealUrl = !blank && !url.equals("about:blank");
                    }
                    if (hasRealUrl) {
                        WebView w = act.webView;
                        if (w != null) {
                            w.reload();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("webView");
                            throw null;
                        }
                    } else {
                        WebView w2 = act.webView;
                        if (w2 != null) {
                            w2.loadUrl("https://portal.example/");
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("webView");
                            throw null;
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("offlineOverlay");
                throw null;
            }
        } else {
            // No view or flag changes, so the overlay stays up for another try.
            Toast.makeText(act, act.getString(R.string.offline_toast), Toast.LENGTH_SHORT).show();
        }
    }
}
