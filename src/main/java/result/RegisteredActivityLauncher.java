/*
 * Launches an activity through the registry using the request code it holds for this launcher's
 * key. The key is added to the registry's launched list before the registry call and removed again
 * if that call throws. The exception is then rethrown, so a failed launch leaves the list as it
 * was.
 */
package result;

import android.content.Intent;

import androidx.activity.ActivityResultRegistry;
import androidx.fragment.app.ActivityResultContract;

import core.PlatformDelegate;

import java.util.ArrayList;

public final class RegisteredActivityLauncher extends PlatformDelegate {
    public final ActivityResultRegistry registry;
    public final String key;
    public final ActivityResultContract contract;

    public RegisteredActivityLauncher(ActivityResultRegistry registry, String key, ActivityResultContract contract) {
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    public final void launch(Object input) {
        ArrayList launchedKeys = this.registry.launchedKeys;
        String key = this.key;
        ActivityResultContract contract = this.contract;
        // A missing request code means the key is not registered, which skips the launch and
        // reaches the exception below.
        Number requestCode = (Number) this.registry.keyToRc.get(key);
        if (requestCode != null) {
            int intValue = requestCode.intValue();
            // The key is marked first so it is already listed while the registry call runs; the
            // catch undoes only this add.
            launchedKeys.add(key);
            try {
                this.registry.onLaunch(intValue, contract, (Intent) input);
                return;
            } catch (Exception e) {
                launchedKeys.remove(key);
                throw e;
            }
        }
        String message = "Attempting to launch an unregistered ActivityResultLauncher with contract " + contract
                + " and input " + input + ". You must ensure the ActivityResultLauncher is registered before calling launch().";
        throw new IllegalStateException(message);
    }

}
