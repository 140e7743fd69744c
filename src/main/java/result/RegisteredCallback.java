/* The callback that takes a key's results while its lifecycle is started, and their contract. */
package result;

import androidx.fragment.app.ActivityResultContract;

public final class RegisteredCallback {
    public final ActivityResultCallback callback;
    public final ActivityResultContract contract;

    public RegisteredCallback(ActivityResultCallback callback, ActivityResultContract contract) {
        this.callback = callback;
        this.contract = contract;
    }
}
