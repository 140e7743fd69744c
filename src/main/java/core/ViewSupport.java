/* View helpers. */
package core;

import android.view.View;

public final class ViewSupport {
    public static void setInsetsListener(View view, InsetsListener listener) {
        // Replaces any insets listener the view already had, since a view holds one.
        view.setOnApplyWindowInsetsListener(listener);
    }
}
