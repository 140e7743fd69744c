/* Holds a runnable (b) that TaskRunnable kind 1 runs once and clears. */
package androidx.activity;

public final class k_2 {
    public Runnable b;
}
