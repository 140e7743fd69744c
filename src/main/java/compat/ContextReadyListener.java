/*
 * Runs when the activity's context is ready, before its content is set: it takes back the
 * "androidx:appcompat" bundle that CompatStateProvider saved for a recreated activity.
 */
package compat;

import android.content.Context;

public final class ContextReadyListener {
    public final CompatActivity activity;

    public ContextReadyListener(CompatActivity activity) {
        this.activity = activity;
    }

    public final void onContextAvailable(Context context) {
        activity.savedStateRegistryController.savedStateRegistry.consume("androidx:appcompat");
    }
}
