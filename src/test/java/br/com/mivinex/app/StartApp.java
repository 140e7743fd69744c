/*
 * Starts the app from its launcher intent in Robolectric, which stands in for the phone:
 *   mvn -q test -Dtest=StartApp [-Dlink=https://portal.example/page] [-Doffline=true]
 * With a link the intent is a VIEW of it, as a deep link would be. Robolectric's WebView loads no
 * pages, so what is printed is what the app asked of it and which overlays show.
 */
package br.com.mivinex.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /** Marks Robolectric's active network as validated internet, or as one without internet. */
    public static void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        if (online) {
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    private static String shown(View view) {
        return view.getVisibility() == View.VISIBLE ? "shown" : "hidden";
    }

    @Test
    public void start() {
        String link = System.getProperty("link");
        Intent intent = link == null
                ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                : new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        setOnline(!Boolean.getBoolean("offline"));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent);
        MainActivity activity = controller.create().start().resume().visible().get();

        System.out.println("loaded:   " + shadowOf(activity.webView).getLastLoadedUrl());
        System.out.println("ua:       " + activity.webView.getSettings().getUserAgentString());
        System.out.println("splash:   " + shown(activity.splashOverlay));
        System.out.println("offline:  " + shown(activity.offlineOverlay));
        System.out.println("progress: " + shown(activity.progressBar));

        controller.pause().stop().destroy();
    }
}
