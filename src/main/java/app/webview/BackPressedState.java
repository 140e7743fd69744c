/*
 * Holds a copy-on-write list of callbacks, an enabled flag, an E_2 callback slot and an owner,
 * plus a mode that records which constructor built it. Mode 0 has a MainActivity owner and starts
 * enabled; mode 1 has an o_2 owner and starts disabled.
 */
package app.webview;

import androidx.activity.E_2;
import androidx.fragment.app.o_2;

import br.com.mivinex.app.MainActivity;

import java.util.concurrent.CopyOnWriteArrayList;

public final class BackPressedState {
    public final CopyOnWriteArrayList callbacks;
    public E_2 callback;
    public boolean enabled;
    public int mode;
    public Object owner;

    public BackPressedState(boolean z) {
        this.enabled = z;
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
}
