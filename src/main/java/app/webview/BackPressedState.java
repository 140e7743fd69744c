/*
 * Holds a copy-on-write list of callbacks, an enabled flag, an E_2 callback slot and an owner,
 * plus a mode that records which constructor built it. Mode 0 has a MainActivity owner and starts
 * enabled; mode 1 has an o_2 owner and starts disabled.
 */
package app.webview;

import android.os.SystemClock;
import android.widget.Toast;

import androidx.activity.E_2;
import androidx.fragment.app.o_2;

import br.com.mivinex.app.MainActivity;
import br.com.mivinex.app.R;

import java.util.concurrent.CopyOnWriteArrayList;

public final class BackPressedState {
    public final CopyOnWriteArrayList callbacks;
    public E_2 callback;
    public boolean enabled;
    public int mode;
    public Object owner;

    public BackPressedState(boolean enabled) {
        this.enabled = enabled;
        this.callbacks = new CopyOnWriteArrayList();
    }

    public BackPressedState(MainActivity activity) {
        this(true);
        this.mode = 0;
        this.owner = activity;
    }

    public BackPressedState(o_2 fragmentOwner) {
        this(false);
        this.mode = 1;
        this.owner = fragmentOwner;
    }

    /**
     * Handles a back press for a mode-0 owner: the WebView goes back while it has history;
     * otherwise a second press within 2 seconds of the last one finishes the activity, and any
     * other press records its time and asks for a second one.
     */
    public final void handleOnBackPressed() {
        if (mode != 0) {
            return;
        }
        MainActivity act = (MainActivity) owner;
        if (act.webView.canGoBack()) {
            act.webView.goBack();
            return;
        }
        long now = SystemClock.elapsedRealtime();
        if (now - act.lastBackTime <= 2000) {
            act.finish();
        } else {
            act.lastBackTime = now;
            Toast.makeText(act, act.getString(R.string.back_again_toast), Toast.LENGTH_SHORT).show();
        }
    }
}
