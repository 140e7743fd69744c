/* Holds a runnable that TaskRunnable kind 1 runs once and clears. */
package androidx.activity;

public final class k_2 {
    public Runnable pendingRunnable;
}
