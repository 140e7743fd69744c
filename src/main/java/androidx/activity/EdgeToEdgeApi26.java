/* Edge-to-edge set-up for API 26 and 27. */
package androidx.activity;

import core.PlatformDelegate;

public class EdgeToEdgeApi26 extends PlatformDelegate {
}
