/* Edge-to-edge set-up for API 29. */
package androidx.activity;

public class s_2 extends r {
}
