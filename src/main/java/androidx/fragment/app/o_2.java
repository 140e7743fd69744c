/* The owner type of a mode-1 BackPressedState; the app builds none. */
package androidx.fragment.app;

public class o_2 {
}
