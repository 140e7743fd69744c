/*
 * Supplies the "androidx:appcompat" bundle when the activity saves its state; the activity keeps
 * no compat settings of its own, so the bundle is empty and only marks that state was saved.
 */
package state;

import android.app.Activity;
import android.os.Bundle;

public final class CompatStateProvider {
    public final Activity activity;

    public CompatStateProvider(Activity activity) {
        this.activity = activity;
    }

    public final Bundle saveState() {
        return new Bundle();
    }
}
