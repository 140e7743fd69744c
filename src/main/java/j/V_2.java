/* The tag type of TaskRunnable's default branch. */
package j;

public final class V_2 {
}
