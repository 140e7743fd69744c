/* Default scrim colours for the system bars. */
package androidx.activity;

import android.graphics.Color;

public final class o_2 {
    /** The translucent light scrim. */
    public static final int a = Color.argb(0xe6, 0xff, 0xff, 0xff);
}
