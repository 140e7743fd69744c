/* A lifecycle and the observers that a result key added to it, removed with the key. */
package result;

import androidx.lifecycle.LifecycleRegistry;

import java.util.ArrayList;

public final class LifecycleBinding {
    public final LifecycleRegistry lifecycle;
    public final ArrayList observers = new ArrayList();

    public LifecycleBinding(LifecycleRegistry lifecycle) {
        this.lifecycle = lifecycle;
    }
}
