/*
 * Posted around an activity recreate: the one built with an Application unregisters the
 * callbacks from it once the recreate is over; the one built with the token has nothing to undo.
 */
package recreate;

import android.app.Application;

public final class RecreateStep implements Runnable {
    public final Application application;
    public final LifecycleCheckCallbacks callbacks;
    public final int kind;
    public final Object token;

    public RecreateStep(LifecycleCheckCallbacks callbacks, int kind, Object token) {
        this(null, callbacks, kind, token);
    }

    public RecreateStep(Application application, LifecycleCheckCallbacks callbacks, int kind, boolean unused) {
        this(application, callbacks, kind, null);
    }

    private RecreateStep(Application application, LifecycleCheckCallbacks callbacks, int kind, Object token) {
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
