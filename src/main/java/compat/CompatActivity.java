/*
 * Base of MainActivity. It owns the lifecycle that observers follow (a), the saved-state registry
 * (d), the counter that numbers result keys (h), the result registry (i) and the back dispatcher
 * (j), and moves each of them with the platform callbacks: saved state comes back and the
 * context-ready listeners run in onCreate before the subclass sets its content, results are
 * handed to the registry and back presses to the dispatcher.
 */
package compat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.F_2;
import androidx.activity.l_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import state.SavedStateController;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class CompatActivity extends Activity implements LifecycleOwner {
    public final LifecycleRegistry a = new LifecycleRegistry(this);
    public final SavedStateController d = new SavedStateController();
    // One counter per activity, so a recreated activity draws the same keys as the one before.
    public final AtomicInteger h = new AtomicInteger();
    public final l_2 i = new l_2(this);
    public final F_2 j = new F_2();
    private final ArrayList readyListeners = new ArrayList();

    public final void f(ContextReadyListener listener) {
        readyListeners.add(listener);
    }

    @Override
    public Lifecycle getLifecycle() {
        return a;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        d.b.restore(savedInstanceState);
        i.restore(savedInstanceState);
        for (Object listener : readyListeners) {
            ((ContextReadyListener) listener).a(this);
        }
        super.onCreate(savedInstanceState);
        a.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        a.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        a.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    protected void onPause() {
        a.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        a.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        a.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        i.save(outState);
        d.b.save(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!i.dispatch(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // The platform default (finishing the activity) runs only when no enabled state takes
        // the press.
        if (!j.b()) {
            super.onBackPressed();
        }
    }
}
