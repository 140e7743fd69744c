/*
 * Robolectric tests that drive MainActivity through its lifecycle, its WebView clients and its
 * result launcher, then check what it asked of the shadow WebView and which overlays show. Every
 * test runs online first. It then calls launch, which stores the controller and activity in fields
 * that the web, client and chrome helpers read, so those helpers work only after launch. Requests,
 * chooser parameters and page callbacks are built here and passed straight to the clients. Timed
 * behavior is reached by idling the main looper.
 */
package br.com.mivinex.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The URL the activity is expected to load when there is no trusted deep link, and the
     * fallback that urlFromIntent returns.
     */
    private static final String HOME = "https://portal.example/";

    /**
     * Set by launch; after recreate, controller.get() returns a new instance while activity still
     * holds the old one, so those tests read the new one themselves.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    /**
     * Runs before each test so each starts online; offline tests switch this off before launch so
     * that onCreate already sees no network.
     */
    @Before
    public void online() {
        StartApp.setOnline(true);
    }

    /**
     * A null link gives a MAIN intent, as the launcher sends, and anything else a VIEW of the
     * link, as a deep link does; setup() takes the activity through create, start and resume, so
     * its first load has happened on return.
     */
    private MainActivity launch(String link) {
        Intent intent = link == null ? new Intent(Intent.ACTION_MAIN) : new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        activity = controller.get();
        return activity;
    }

    /**
     * Reads activity.webView on each call, so it follows whichever activity launch stored last.
     */
    private ShadowWebView web() {
        return shadowOf(activity.webView);
    }

    private WebViewClient client() {
        return web().getWebViewClient();
    }

    private WebChromeClient chrome() {
        return web().getWebChromeClient();
    }

    /**
     * Advances the main looper's clock and runs every task posted to become due within that time,
     * such as the splash release and the back-press window.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    /**
     * Only the URL and the main-frame flag vary; the method is GET, there is no redirect, a
     * gesture is present and headers are null.
     */
    private static WebResourceRequest request(String url, boolean mainFrame) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return mainFrame; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        };
    }

    // Launch, deep links, progress, state and lifecycle.

    @Test
    public void launchConfiguresTheWebViewAndLoadsHome() {
        launch(null);
        assertTrue(activity.webView.getSettings().getJavaScriptEnabled());
        assertTrue(activity.webView.getSettings().getDomStorageEnabled());
        // The agent keeps the WebView default and appends the app token, so only the suffix is
        // checked.
        assertTrue(activity.webView.getSettings().getUserAgentString().endsWith(" PortalApp/1.0"));
        assertTrue(CookieManager.getInstance().acceptCookie());
        assertEquals(HOME, web().getLastLoadedUrl());
        // While online the splash covers the page until progress releases it.
        assertTrue(shown(activity.splashOverlay));
        assertFalse(shown(activity.offlineOverlay));
    }

    @Test
    public void deepLinksOpenOnlyHttpsOnTrustedHosts() {
        // An upper-case scheme and a www host are accepted and loaded unchanged, so the check
        // ignores case and treats www as a trusted host.
        assertEquals("HTTPS://WWW.PORTAL.EXAMPLE/p?q=1", launch("HTTPS://WWW.PORTAL.EXAMPLE/p?q=1").webView.getUrl());
        // Plain http on a trusted host, https on a foreign host, and a VIEW with no data all fall
        // back to HOME.
        assertEquals(HOME, MainActivity.urlFromIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("http://portal.example/p"))));
        assertEquals(HOME, MainActivity.urlFromIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://evil.example/p"))));
        assertEquals(HOME, MainActivity.urlFromIntent(new Intent(Intent.ACTION_VIEW)));

        activity.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://portal.example/news")));
        assertEquals("https://portal.example/news", web().getLastLoadedUrl());
        // An untrusted link arriving later loads nothing, so the last loaded URL stays the news
        // page.
        activity.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://evil.example/")));
        assertEquals("https://portal.example/news", web().getLastLoadedUrl());
    }

    @Test
    public void progressShowsTheBarAndReleasesTheSplashFrom75() {
        launch(null);
        chrome().onProgressChanged(activity.webView, 42);
        assertTrue(shown(activity.progressBar));
        assertEquals(42, activity.progressBar.getProgress());
        // At 42 the bar shows the value but the splash stays.
        assertTrue(shown(activity.splashOverlay));
        chrome().onProgressChanged(activity.webView, 75);
        // Reaching 75 starts the release; idling 500 ms lets the delayed hide finish.
        idle(500);
        assertFalse(shown(activity.splashOverlay));
        chrome().onProgressChanged(activity.webView, 100);
        assertFalse(shown(activity.progressBar));
        // Only the state after 0 is asserted: the bar stays hidden.
        chrome().onProgressChanged(activity.webView, 30);
        chrome().onProgressChanged(activity.webView, 0);
        assertFalse(shown(activity.progressBar));
    }

    @Test
    public void progressKeepsTheSplashWhileOffline() {
        launch(null);
        // Set directly rather than through the network so that 90, above the 75 threshold, is the
        // only input; the splash must stay undismissed.
        activity.offlineShown = true;
        chrome().onProgressChanged(activity.webView, 90);
        assertFalse(activity.splashDismissed);
    }

    @Test
    public void recreateRestoresHistoryAndHidesTheSplash() {
        launch(null);
        web().pushEntryToHistory(HOME);
        web().pushEntryToHistory("https://portal.example/account");
        // Recreate saves instance state and builds a new activity, which must restore both entries
        // and land on the last one.
        controller.recreate();
        MainActivity restored = controller.get();
        assertEquals(2, restored.webView.copyBackForwardList().getSize());
        assertEquals("https://portal.example/account", restored.webView.getUrl());
        // A restored page skips the splash.
        assertFalse(shown(restored.splashOverlay));
    }

    @Test
    public void pauseResumeAndDestroyReachTheWebView() {
        launch(null);
        controller.pause();
        assertTrue(web().wasOnPauseCalled());
        controller.resume();
        assertTrue(web().wasOnResumeCalled());
        // Destroy follows pause and stop, as the lifecycle requires.
        controller.pause().stop().destroy();
        assertTrue(web().wasDestroyCalled());
    }

    // Offline overlay, retry, pull-to-refresh and link routing.

    @Test
    public void offlineOverlayFollowsTheNetworkAndMainFrameErrors() {
        StartApp.setOnline(false);
        launch(null);
        assertTrue(shown(activity.offlineOverlay));
        assertFalse(shown(activity.splashOverlay));
        // Offline at launch nothing is loaded at all.
        assertNull(web().getLastLoadedUrl());

        client().onPageStarted(activity.webView, HOME, (Bitmap) null);
        assertFalse(shown(activity.offlineOverlay));
        // A failed subresource (main frame false) leaves the overlay hidden; only a main-frame
        // error shows it.
        client().onReceivedError(activity.webView, request(HOME + "logo.png", false), null);
        assertFalse(shown(activity.offlineOverlay));
        client().onReceivedError(activity.webView, request(HOME, true), null);
        assertTrue(shown(activity.offlineOverlay));
        // Finishing the failed page keeps the overlay, and only the next page start hides it.
        client().onPageFinished(activity.webView, HOME);
        assertTrue(shown(activity.offlineOverlay));
        client().onPageStarted(activity.webView, HOME, (Bitmap) null);
        assertFalse(shown(activity.offlineOverlay));
    }

    @Test
    public void retryReloadsOnlyWhenOnline() {
        StartApp.setOnline(false);
        launch(null);
        View retry = activity.findViewById(R.id.btn_retry);
        retry.performClick();
        // Offline, retry only toasts and keeps the overlay.
        assertEquals(activity.getString(R.string.offline_toast), ShadowToast.getTextOfLatestToast());
        assertTrue(shown(activity.offlineOverlay));

        StartApp.setOnline(true);
        retry.performClick();
        assertFalse(shown(activity.offlineOverlay));
        assertTrue(shown(activity.progressBar));
        assertEquals(HOME, web().getLastLoadedUrl());
        // The first online retry loads HOME with loadUrl; reload is not called.
        assertEquals(0, web().getReloadInvocations());

        // On about:blank retry loads HOME again instead of reloading the blank page; on a real
        // page it calls reload instead.
        activity.webView.loadUrl("about:blank");
        retry.performClick();
        assertEquals(HOME, web().getLastLoadedUrl());
        activity.webView.loadUrl("https://portal.example/cart");
        retry.performClick();
        assertEquals(1, web().getReloadInvocations());
    }

    @Test
    public void pullToRefreshReloadsUnlessThePageIsScrolled() throws Exception {
        launch(null);
        // Robolectric does not run the spinner's animation, whose end calls the listener that
        // MainActivity set, so the listener is called as the layout would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Refreshing is set first so that the later onPageFinished is what clears it.
        activity.swipeRefresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.swipeRefresh)).onRefresh();
        // The refresh listener reloads the current page.
        assertEquals(1, web().getReloadInvocations());
        client().onPageFinished(activity.webView, HOME);
        assertFalse(activity.swipeRefresh.isRefreshing());

        // The child counts as scrollable up only after it has scrolled, here by 50 px, so a pull
        // starts a refresh only from the top of the page.
        assertFalse(activity.swipeRefresh.canChildScrollUp());
        activity.webView.scrollTo(0, 50);
        assertTrue(activity.swipeRefresh.canChildScrollUp());
    }

    @Test
    public void linksStayOnTrustedHostsAndOthersGoOut() {
        launch(null);
        WebView view = activity.webView;
        assertFalse(client().shouldOverrideUrlLoading(view, request("https://portal.example/a", true)));
        assertFalse(client().shouldOverrideUrlLoading(view, request("http://www.portal.example/a", true)));

        // An upper-case .APK link is blocked with a toast and starts nothing, so the extension
        // check ignores case.
        assertTrue(client().shouldOverrideUrlLoading(view, request("https://portal.example/app.APK", true)));
        assertEquals(activity.getString(R.string.external_link_toast), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Each of these leaves the WebView as a VIEW intent with the URL unchanged and NEW_TASK
        // set, which starting from a non-task context needs.
        for (String url : new String[] {"mailto:a@portal.example", "tel:123", "https://other.example/"}) {
            assertTrue(client().shouldOverrideUrlLoading(view, request(url, true)));
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertEquals(url, started.getDataString());
            assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        }

        // With activity checking on, starting an intent that nothing resolves throws; for geo: the
        // client still returns true and shows the no-app toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertTrue(client().shouldOverrideUrlLoading(view, request("geo:0,0", true)));
        assertEquals(activity.getString(R.string.error_no_app_toast), ShadowToast.getTextOfLatestToast());
    }

    // File upload through the result registry.

    private static final Uri PICKED = Uri.parse("content://media/external/images/1");

    /**
     * Fixed parameters whose createIntent gives the GET_CONTENT image intent that the activity
     * launches for result.
     */
    private static class Params extends WebChromeClient.FileChooserParams {
        public int getMode() { return MODE_OPEN; }
        public String[] getAcceptTypes() { return new String[] {"image/*"}; }
        public boolean isCaptureEnabled() { return false; }
        public CharSequence getTitle() { return null; }
        public String getFilenameHint() { return null; }
        public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"); }
    }

    /**
     * Records every value the activity delivers, so tests can count deliveries and see null
     * answers.
     */
    private static class Page implements ValueCallback<Uri[]> {
        final ArrayList<Uri[]> values = new ArrayList<>();

        public void onReceiveValue(Uri[] value) {
            values.add(value);
        }
    }

    /**
     * Asserts the chrome client accepted the request, then returns the intent the activity started
     * for result.
     */
    private ShadowActivity.IntentForResult choose(Page page) {
        assertTrue(chrome().onShowFileChooser(activity.webView, page, new Params()));
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    @Test
    public void chosenFileReachesThePage() {
        launch(null);
        Page page = new Page();
        ShadowActivity.IntentForResult started = choose(page);
        assertEquals(Intent.ACTION_GET_CONTENT, started.intent.getAction());
        // The result passes through the activity's result registry, and the shadow parser turns an
        // OK intent with data into a one-element array.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(PICKED));
        assertArrayEquals(new Uri[] {PICKED}, page.values.get(0));
        // The callback is cleared after delivery, so a later result cannot reach the same page.
        assertNull(activity.fileCallback);

        // Destroying the activity unregisters its key, so the launcher refuses to start.
        controller.pause().stop().destroy();
        assertThrows(IllegalStateException.class, () -> activity.resultLauncher.launch(new Params().createIntent()));
    }

    @Test
    public void cancelledOrReplacedOrUnstartableChoosersAnswerNull() {
        launch(null);
        Page first = new Page();
        Page second = new Page();
        choose(first);
        ShadowActivity.IntentForResult started = choose(second);
        assertEquals(1, first.values.size());
        // Opening a second chooser answers the first with null exactly once.
        assertNull(first.values.get(0));
        // Cancelling answers the second page with a single null.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        assertEquals(1, second.values.size());
        assertNull(second.values.get(0));

        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With activity checking on, the launch fails, so the client returns false and keeps no
        // callback.
        assertFalse(chrome().onShowFileChooser(activity.webView, new Page(), new Params()));
        assertNull(activity.fileCallback);
    }

    @Test
    public void resultsWaitForStartAndSurviveRecreate() {
        launch(null);
        Page page = new Page();
        int requestCode = choose(page).requestCode;
        // A result that arrives while the activity is stopped is held, and the page gets nothing
        // until the activity starts again.
        controller.pause().stop();
        shadowOf(activity).callOnActivityResult(requestCode, Activity.RESULT_OK, new Intent().setData(PICKED));
        assertTrue(page.values.isEmpty());
        controller.restart().resume();
        assertArrayEquals(new Uri[] {PICKED}, page.values.get(0));
        // Another stop and restart does not deliver it again, so the count stays 1.
        controller.pause().stop().restart().resume();
        assertEquals(1, page.values.size());

        requestCode = choose(new Page()).requestCode;
        // The registry keeps the pending request across recreate; the new activity has no page
        // callback, so one is set by hand before the old request code is answered.
        controller.recreate();
        MainActivity fresh = controller.get();
        Page restoredPage = new Page();
        fresh.fileCallback = restoredPage;
        shadowOf(fresh).callOnActivityResult(requestCode, Activity.RESULT_OK, new Intent().setData(PICKED));
        assertArrayEquals(new Uri[] {PICKED}, restoredPage.values.get(0));
    }

    // Back.

    @Test
    public void backGoesBackThenNeedsASecondPressWithinTwoSeconds() {
        launch(null);
        // With history, back calls goBack and shows no toast.
        web().setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, web().getGoBackInvocations());
        web().setCanGoBack(false);

        // Idling 3 s first makes sure no earlier press is still inside the window.
        idle(3000);
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.back_again_toast), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // After 2100 ms the two-second window has passed, so this press counts as a first press
        // again and shows a second toast.
        idle(2100);
        activity.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(activity.isFinishing());
        // 1500 ms after the last toast is within the window, so this press finishes the activity.
        idle(1500);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
