/* The target of TaskRunnable kind 2; no part of this app posts work to it. */
package f;

public final class h_2 {
    public static void b(h_2 target) {
    }
}
