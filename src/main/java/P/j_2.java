/* SwipeRefreshLayout's listener for a pull-to-refresh gesture. */
package P;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public interface j_2 extends SwipeRefreshLayout.OnRefreshListener {
}
