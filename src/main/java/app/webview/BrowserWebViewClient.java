/*
 * Keeps MainActivity's refresh spinner, progress bar, offline overlay and splash in step with
 * WebView page events, and decides which navigations stay in the WebView. A main-frame load error
 * sets offlineShown and shows the overlay; the next page start clears the flag and hides the
 * overlay. A page finish hides the overlay and fades the splash only while offlineShown is false.
 * Links with other schemes, or to hosts outside MainActivity.trustedHosts, go to an external app.
 */
package app.webview;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import br.com.mivinex.app.MainActivity;
import br.com.mivinex.app.R;

import java.util.Locale;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

/** Error screen, splash release and external-link redirection (WebViewClient). */
public final class BrowserWebViewClient extends WebViewClient {

    public final MainActivity activity;

    public BrowserWebViewClient(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        MainActivity act = activity;
        SwipeRefreshLayout swipeRefreshLayout = act.swipeRefresh;
        if (swipeRefreshLayout != null) {
            // The spinner and progress bar end on every finish, including the finish that follows
            // a failed load.
            swipeRefreshLayout.setRefreshing(false);
            View view = act.progressBar;
            if (view != null) {
                view.setVisibility(View.GONE);
                // After a main-frame error, offlineShown is still true here, so the overlay stays
                // visible and the splash is not faded.
                if (!act.offlineShown) {
                    View view2 = act.offlineOverlay;
                    if (view2 != null) {
                        view2.setVisibility(View.GONE);
                        MainActivity.fadeOutSplash(act);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("offlineOverlay");
                    throw null;
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("progressBar");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("swipeRefresh");
        throw null;
    }

    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap favicon) {
        MainActivity act = activity;
        // Each new load clears the offline state, so an error from the previous load does not
        // block the overlay hiding and splash fade in onPageFinished.
        act.offlineShown = false;
        View view = act.offlineOverlay;
        if (view != null) {
            view.setVisibility(View.GONE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("offlineOverlay");
            throw null;
        }
    }

    @Override
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        // Only main-frame failures count; a failing image or script inside the page leaves the
        // views as they are.
        if (webResourceRequest != null && webResourceRequest.isForMainFrame()) {
            MainActivity act = activity;
            act.offlineShown = true;
            SwipeRefreshLayout swipeRefreshLayout = act.swipeRefresh;
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
                View view = act.progressBar;
                if (view != null) {
                    view.setVisibility(View.GONE);
                    // The splash is taken down before the overlay is shown.
                    act.hideSplash();
                    View view2 = act.offlineOverlay;
                    if (view2 != null) {
                        view2.setVisibility(View.VISIBLE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("offlineOverlay");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("swipeRefresh");
                throw null;
            }
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        if (webResourceRequest == null) {
            return false;
        }
        Uri url = webResourceRequest.getUrl();
        if (url == null) {
            return false;
        }
        String scheme = url.getScheme();
        // Scheme, host and path are lowercased with Locale.ROOT, so matching does not depend on
        // the device language; a null part becomes an empty string and matches no listed host.
        String lowerScheme = scheme != null ? scheme.toLowerCase(Locale.ROOT) : "";
        String host = url.getHost();
        String lowerHost = host != null ? host.toLowerCase(Locale.ROOT) : "";
        String path = url.getPath();
        String lowerPath = path != null ? path.toLowerCase(Locale.ROOT) : "";

        Set trustedHosts = MainActivity.trustedHosts;
        MainActivity act = activity;

        // An .apk path on a listed host is blocked with a toast and not loaded; because the path
        // was lowercased, a path ending in ".APK" is caught too.
        if (trustedHosts.contains(lowerHost) && lowerPath.endsWith(".apk")) {
            Toast.makeText(act, act.getString(R.string.external_link_toast), Toast.LENGTH_SHORT).show();
            return true;
        } else if ((!lowerScheme.equals("https") && !lowerScheme.equals("http")) || !trustedHosts.contains(lowerHost)) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, url);
                // The target app starts in its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                act.startActivity(intent);
            } catch (ActivityNotFoundException unused) {
                // When no app can open the link, a toast is shown and true is still returned, so
                // the WebView does not load the link either.
                Toast.makeText(act, act.getString(R.string.error_no_app_toast), Toast.LENGTH_SHORT).show();
            }
            return true;
        } else {
            return false;
        }
    }
}
