/* A fetched font: the Uri of its file (a) and the fetch status (e), 0 when it is OK. */
package x;

import android.net.Uri;

public final class i_2 {
    public Uri a;
    public int e;
}
