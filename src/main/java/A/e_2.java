/* Builds the content payload that an input method commits: link Uri, extras, then n() builds. */
package A;

import android.net.Uri;
import android.os.Bundle;

public interface e_2 {
    void e(Uri linkUri);

    void b(Bundle extras);

    Object n();
}
