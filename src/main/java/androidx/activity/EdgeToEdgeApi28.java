/* Edge-to-edge set-up for API 28: content also reaches into short-edge display cutouts. */
package androidx.activity;

import android.view.Window;
import android.view.WindowManager;

import core.PlatformDelegate;

public class EdgeToEdgeApi28 extends PlatformDelegate {
    @Override
    public void adjustWindow(Window window) {
        window.getAttributes().layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
