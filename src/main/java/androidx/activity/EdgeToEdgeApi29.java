/* Edge-to-edge set-up for API 29. */
package androidx.activity;

public class EdgeToEdgeApi29 extends EdgeToEdgeApi28 {
}
