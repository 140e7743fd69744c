/*
 * The activity's back dispatcher: the last added state that is enabled handles a press. A state
 * is removed again when the owner it was added with is destroyed.
 */
package androidx.activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.webview.BackPressedState;

import java.util.ArrayList;

public final class OnBackPressedDispatcher {
    private final ArrayList states = new ArrayList();

    public final void addCallback(LifecycleOwner owner, BackPressedState state) {
        states.add(state);
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                states.remove(state);
            }
        });
    }

    /** Returns false when no enabled state took the press. */
    public final boolean onBackPressed() {
        for (int k = states.size() - 1; k >= 0; k--) {
            BackPressedState state = (BackPressedState) states.get(k);
            if (state.enabled) {
                state.handleOnBackPressed();
                return true;
            }
        }
        return false;
    }
}
