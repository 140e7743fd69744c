/* A lifecycle and the observers that a result key added to it, removed with the key. */
package result;

import androidx.lifecycle.t_2;

import java.util.ArrayList;

public final class LifecycleBinding {
    public final t_2 lifecycle;
    public final ArrayList observers = new ArrayList();

    public LifecycleBinding(t_2 lifecycle) {
        this.lifecycle = lifecycle;
    }
}
