/*
 * The activity's lifecycle: a LifecycleRegistry that also keeps its current state in c_2, which
 * MainActivity reads before it registers for results.
 */
package androidx.lifecycle;

public class t_2 extends LifecycleRegistry {
    public Lifecycle.State c_2 = Lifecycle.State.INITIALIZED;

    public t_2(LifecycleOwner owner) {
        super(owner);
    }

    public final void a(LifecycleObserver observer) {
        addObserver(observer);
    }

    public final void d(Lifecycle.Event event) {
        handleLifecycleEvent(event);
        c_2 = getCurrentState();
    }
}
