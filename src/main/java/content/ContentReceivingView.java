/* A view that content committed by an input method is handed to. */
package content;

import android.content.Context;
import android.view.View;

public class ContentReceivingView extends View {
    public ContentReceivingView(Context context) {
        super(context);
    }
}
