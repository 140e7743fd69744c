/*
 * The process-wide lifecycle: a counts started and b resumed activities; c_2 and d tell whether
 * ON_PAUSE and ON_STOP have been sent; f is the lifecycle that moves.
 */
package androidx.lifecycle;

public final class y_2 implements LifecycleOwner {
    public int a;
    public int b;
    public boolean c_2 = true;
    public boolean d = true;
    public final LifecycleRegistry f = new LifecycleRegistry(this);

    @Override
    public Lifecycle getLifecycle() {
        return f;
    }
}
