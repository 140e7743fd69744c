/* Edge-to-edge set-up for API 30 and up: content reaches into display cutouts on every edge. */
package androidx.activity;

import android.view.Window;
import android.view.WindowManager;

import core.PlatformDelegate;

public class EdgeToEdgeApi30 extends PlatformDelegate {
    @Override
    public void adjustWindow(Window window) {
        window.getAttributes().layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
    }
}
