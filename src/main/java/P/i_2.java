/* SwipeRefreshLayout's check whether its child can scroll up. */
package P;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public interface i_2 extends SwipeRefreshLayout.OnChildScrollUpCallback {
}
