/*
 * Posted around an activity recreate: the one built with an Application unregisters the
 * callbacks from it once the recreate is over; the one built with the token has nothing to undo.
 */
package q;

import android.app.Application;

public final class a_2 implements Runnable {
    public final Application application;
    public final b_2 callbacks;
    public final int kind;
    public final Object token;

    public a_2(b_2 callbacks, int kind, Object token) {
        this(null, callbacks, kind, token);
    }

    public a_2(Application application, b_2 callbacks, int kind, boolean unused) {
        this(application, callbacks, kind, null);
    }

    private a_2(Application application, b_2 callbacks, int kind, Object token) {
        this.application = application;
        this.callbacks = callbacks;
        this.kind = kind;
        this.token = token;
    }

    @Override
    public void run() {
        if (application != null) {
            application.unregisterActivityLifecycleCallbacks(callbacks);
        }
    }
}
