/*
 * Hosts a full-screen WebView for a portal site, with pull-to-refresh, a splash overlay and an
 * offline overlay. The constructor registers a result launcher for a chooser callback, which must
 * happen before the activity starts. onCreate styles the system bars, wires the views, settings
 * and clients, then either restores saved WebView state or opens a URL taken from the launching
 * intent. urlFromIntent passes through only https links on the allowed hosts and otherwise falls
 * back to the home page. openUrl loads a page only on a validated network and otherwise shows the
 * offline overlay.
 */
package br.com.mivinex.app;

import app.webview.BackPressedState;
import app.webview.BrowserChromeClient;
import app.webview.BrowserWebViewClient;
import app.webview.ChooserResultCallback;
import app.webview.OfflineRetryListener;
import app.webview.TaskRunnable;

import collections.CollectionSizes;

import compat.CompatActivity;
import compat.ContextReadyListener;

import core.InsetsListener;
import core.PlatformDelegate;
import core.ViewSupport;

import result.LifecycleBinding;
import result.RegisteredActivityLauncher;
import result.RegistrationObserver;

import state.CompatStateProvider;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.activity.ActivityResultRegistry;
import androidx.activity.EdgeToEdgeApi26;
import androidx.activity.EdgeToEdgeApi28;
import androidx.activity.EdgeToEdgeApi29;
import androidx.activity.EdgeToEdgeApi30;
import androidx.activity.EdgeToEdgeBase;
import androidx.activity.SystemBarStyle;
import androidx.fragment.app.ActivityResultContract;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;

public final class MainActivity extends CompatActivity {

    public WebView webView;
    public SwipeRefreshLayout swipeRefresh;
    public ProgressBar progressBar;
    public View splashOverlay;
    public View offlineOverlay;
    public View rootContainer;

    public long lastBackTime = 0L;

    public ValueCallback fileCallback;

    public final RegisteredActivityLauncher resultLauncher;

    /**
     * Set as soon as the splash starts to leave, so fadeOutSplash animates at most once and later
     * hide calls only repeat the GONE state.
     */
    public boolean splashDismissed = false;
    public boolean offlineShown = false;

    // Hosts whose https links may be opened from an incoming intent.
    public static final LinkedHashSet trustedHosts;

    static {
        String[] elements = {"portal.example", "www.portal.example"};
        // The set is sized through CollectionSizes for its two entries before they are added in
        // order.
        int capacity = CollectionSizes.capacity(2);
        LinkedHashSet destination = new LinkedHashSet(capacity);
        for (int i = 0; i < 2; i++) {
            destination.add(elements[i]);
        }
        trustedHosts = destination;
    }

    public MainActivity() {
        savedStateRegistryController.savedStateRegistry.registerSavedStateProvider("androidx:appcompat",
                new CompatStateProvider(this));

        addOnContextAvailableListener(new ContextReadyListener(this));

        final ActivityResultContract contract = new ActivityResultContract(2);
        final ChooserResultCallback callback = new ChooserResultCallback(this);

        // The suffix comes from getAndIncrement, so keys drawn from the same counter never repeat.
        String key = "activity_rq#" + nextLocalRequestCode.getAndIncrement();
        ActivityResultRegistry registry = this.activityResultRegistry;
        LifecycleRegistry lifecycle = this.lifecycleRegistry;
        // Registration is refused once the lifecycle reaches STARTED; running it in the
        // constructor keeps the state earlier than that.
        if (lifecycle.getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
            String message = "LifecycleOwner " + this + " is attempting to register while current state is " + lifecycle.getCurrentState()
                    + ". LifecycleOwners must call register before they are STARTED.";
            throw new IllegalStateException(message);
        }
        registry.registerKey(key);
        LinkedHashMap containers = registry.keyToLifecycleContainers;
        // An existing binding for the key is reused, so observers already attached to it stay next
        // to the new one.
        LifecycleBinding binding = (LifecycleBinding) containers.get(key);
        if (binding == null) {
            binding = new LifecycleBinding(lifecycle);
        }
        RegistrationObserver observer = new RegistrationObserver(registry, key, callback, contract);
        binding.lifecycle.addObserver(observer);
        binding.observers.add(observer);
        containers.put(key, binding);
        // The launcher gets the same key and contract, so launch() finds the request code the
        // registry assigned to this key.
        this.resultLauncher = new RegisteredActivityLauncher(registry, key, contract);
    }

    public final void hideSplash() {
        splashDismissed = true;
        splashOverlay.setVisibility(View.GONE);
    }

    public static final void fadeOutSplash(MainActivity host) {
        // The flag is set before the 220 ms fade begins, so a second call during the animation
        // does nothing; the end action then runs a TaskRunnable for this activity.
        if (!host.splashDismissed) {
            host.splashDismissed = true;
            View view = host.splashOverlay;
            view.animate()
                    .alpha(0f)
                    .setDuration(220)
                    .withEndAction(new TaskRunnable(0, host))
                    .start();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        int statusBarColor = Color.parseColor("#09090B");
        // Each bar style gets the same dark color for both of its arguments.
        SystemBarStyle statusBarStyle = new SystemBarStyle(statusBarColor, statusBarColor);
        int navigationBarColor = Color.parseColor("#09090B");
        SystemBarStyle navigationBarStyle = new SystemBarStyle(navigationBarColor, navigationBarColor);

        View root = getWindow().getDecorView();

        int sdkInt = Build.VERSION.SDK_INT;
        PlatformDelegate delegate;
        // Chooses the helper of the first branch whose minimum API level is met, checking from 30
        // down; below 26 the EdgeToEdgeBase helper is used.
        if (sdkInt >= 30) {
            delegate = new EdgeToEdgeApi30();
        } else if (sdkInt >= 29) {
            delegate = new EdgeToEdgeApi29();
        } else if (sdkInt >= 28) {
            delegate = new EdgeToEdgeApi28();
        } else if (sdkInt >= 26) {
            delegate = new EdgeToEdgeApi26();
        } else {
            delegate = new EdgeToEdgeBase();
        }
        // The bars are styled before super.onCreate and before the content view is set.
        delegate.setUp(statusBarStyle, navigationBarStyle, getWindow(), root, true, true);
        delegate.adjustWindow(getWindow());

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        rootContainer = findViewById(R.id.root_container);
        swipeRefresh = findViewById(R.id.swipe_refresh);
        webView = findViewById(R.id.web_view);
        progressBar = findViewById(R.id.progress_bar);
        splashOverlay = findViewById(R.id.splash_overlay);
        offlineOverlay = findViewById(R.id.offline_overlay);

        InsetsListener listener = new InsetsListener();
        ViewSupport.setInsetsListener(rootContainer, listener);

        swipeRefresh.setColorSchemeColors(Color.parseColor("#D4AF37"));
        swipeRefresh.setProgressBackgroundColorSchemeColor(Color.parseColor("#181A1F"));
        // Separate instances of the same callback type serve as the scroll-up check and the
        // refresh handler.
        swipeRefresh.setOnChildScrollUpCallback(new ChooserResultCallback(this));
        swipeRefresh.setOnRefreshListener(new ChooserResultCallback(this));

        webView.setBackgroundColor(Color.parseColor("#09090B"));
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        android.webkit.WebSettings ws = webView.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setDomStorageEnabled(true);
        ws.setDatabaseEnabled(true);
        ws.setLoadsImagesAutomatically(true);
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        ws.setSupportZoom(false);
        ws.setBuiltInZoomControls(false);
        ws.setDisplayZoomControls(false);
        // File URLs stay blocked while content URIs remain readable; mixed content is refused
        // further down.
        ws.setAllowFileAccess(false);
        ws.setAllowContentAccess(true);
        ws.setMediaPlaybackRequiresUserGesture(false);
        ws.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        ws.setCacheMode(android.webkit.WebSettings.LOAD_DEFAULT);
        // The marker is appended to the WebView's current agent string, so the default text comes
        // first.
        ws.setUserAgentString(ws.getUserAgentString() + " PortalApp/1.0");

        android.webkit.CookieManager cm = android.webkit.CookieManager.getInstance();
        cm.setAcceptCookie(true);
        // Third-party cookies are enabled for this WebView only, through the shared cookie
        // manager.
        cm.setAcceptThirdPartyCookies(webView, true);

        webView.setWebChromeClient(new BrowserChromeClient(this));

        webView.setWebViewClient(new BrowserWebViewClient(this));

        Button retryBtn = findViewById(R.id.btn_retry);
        retryBtn.setOnClickListener(new OfflineRetryListener(this));

        BackPressedState callback = new BackPressedState(this);
        onBackPressedDispatcher.addCallback(this, callback);

        // On recreation the WebView's history comes back from the bundle and the splash is hidden
        // at once; a fresh start takes its URL from the intent.
        if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState);
            hideSplash();
        } else {
            String url = urlFromIntent(getIntent());
            openUrl(url);
        }
    }

    @Override
    public final void onDestroy() {
        // Loading is stopped before destroy; the WebView must not be touched after this point.
        webView.stopLoading();
        webView.destroy();
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        String url = urlFromIntent(intent);
        // An intent that resolves to the home page, including any link rejected by urlFromIntent,
        // leaves the current page as it is.
        if (!url.equals("https://portal.example/"))
            openUrl(url);
    }

    @Override
    public final void onPause() {
        webView.onPause();
        // Cookies are flushed to persistent storage whenever the activity pauses.
        android.webkit.CookieManager.getInstance().flush();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The WebView history is written into the same bundle that onCreate restores from.
        webView.saveState(outState);
    }

    public static String urlFromIntent(Intent intent) {
        String DEFAULT_URL = "https://portal.example/";
        if (intent == null) {
            return DEFAULT_URL;
        }

        android.net.Uri uri = intent.getData();
        if (uri == null) {
            return DEFAULT_URL;
        }

        String rawHost = uri.getHost();
        if (rawHost == null) {
            return DEFAULT_URL;
        }

        // Host and scheme are lowercased with Locale.ROOT so the check does not depend on device
        // language; for example, a scheme of HTTPS becomes https and still passes.
        String host = rawHost.toLowerCase(Locale.ROOT);

        String rawScheme = uri.getScheme();
        if (rawScheme == null) {
            return DEFAULT_URL;
        }

        String scheme = rawScheme.toLowerCase(Locale.ROOT);


        // Both tests must pass, so an http link or a host outside trustedHosts gives the default
        // page; a passing link is returned as the whole original URI string.
        if (!scheme.equals("https") || !trustedHosts.contains(host)) {
            return DEFAULT_URL;
        } else {
            return uri.toString();
        }
    }

    public final boolean isOnline() {
        Object service = getSystemService(Context.CONNECTIVITY_SERVICE);
        ConnectivityManager connectivityManager = service instanceof ConnectivityManager ? (ConnectivityManager) service : null;
        // A missing service, no active network or null capabilities all count as offline.
        if (connectivityManager == null) return false;

        android.net.Network network = connectivityManager.getActiveNetwork();
        if (network == null) return false;
        NetworkCapabilities nc = connectivityManager.getNetworkCapabilities(network);
        // VALIDATED is required besides INTERNET, so a network whose internet access has not been
        // verified is treated as offline.
        return nc != null &&
                (nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                 nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED));
    }

    public final void openUrl(String url) {
        if (isOnline()) {
            offlineShown = false;
            // A previously shown offline overlay is hidden before the page starts loading.
            offlineOverlay.setVisibility(View.GONE);
            webView.loadUrl(url);
        } else {
            // The splash is removed so the offline overlay is what shows; the requested URL is not
            // kept for later.
            hideSplash();
            offlineOverlay.setVisibility(View.VISIBLE);
        }
    }
}
