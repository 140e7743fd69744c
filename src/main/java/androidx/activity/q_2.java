/* Edge-to-edge set-up for API 26 and 27. */
package androidx.activity;

import core.PlatformDelegate;

public class q_2 extends PlatformDelegate {
}
