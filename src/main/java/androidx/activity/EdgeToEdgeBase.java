/* Edge-to-edge set-up for below API 26. */
package androidx.activity;

import core.PlatformDelegate;

public class EdgeToEdgeBase extends PlatformDelegate {
}
