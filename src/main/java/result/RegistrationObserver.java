/*
 * Delivers activity results to one callback as its lifecycle moves. On start it registers the
 * callback and contract in the registry's callback map under its key. It then hands over any
 * result stored for that key while no callback was present: either an already parsed value, or a
 * raw ResultData kept in the registry's bundle. On stop it drops the callback, and on destroy it
 * asks the registry to release the key.
 */
package result;

import android.os.Bundle;

import androidx.activity.ActivityResultRegistry;
import androidx.fragment.app.ActivityResultContract;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.webview.ChooserResultCallback;

import bundles.BundleReader;

import java.util.LinkedHashMap;
import java.util.Map;

public final class RegistrationObserver implements LifecycleEventObserver
{
    public final ActivityResultRegistry registry;
    public final String key;
    public final ChooserResultCallback callback;
    public final ActivityResultContract contract;

    public RegistrationObserver(final ActivityResultRegistry registry, final String key, final ChooserResultCallback callback, final ActivityResultContract contract) {
        this.registry = registry;
        this.key = key;
        this.callback = callback;
        this.contract = contract;
    }

    @Override
    public final void onStateChanged(final LifecycleOwner source, final Lifecycle.Event event) {
        final ActivityResultRegistry registry = this.registry;
        final String key = this.key;
        final ChooserResultCallback callback = this.callback;
        final ActivityResultContract contract = this.contract;
        final Lifecycle.Event start = Lifecycle.Event.ON_START;
        final Map callbacks = registry.keyToCallback;
        if (start == event) {

            // The map entry is replaced on every start, so the callback and contract from the
            // latest start are the ones used.
            callbacks.put(key, new RegisteredCallback(callback, contract));
            final LinkedHashMap parsedResults = registry.parsedPendingResults;
            if (parsedResults.containsKey(key)) {
                final Object value = parsedResults.get(key);
                // The entry is removed before the callback runs, so a stored parsed value is
                // delivered at most once.
                parsedResults.remove(key);
                callback.onActivityResult(value);
            }
            final Bundle pendingResults = registry.pendingResults;
            final ResultData result = (ResultData) BundleReader.read(key, pendingResults);
            // A null read means nothing was pending for this key, so only the parsed-value branch
            // above can have fired.
            if (result != null) {
                pendingResults.remove(key);
                // The bundle entry is removed first, then a new ResultData with the same data and
                // result code is passed to the callback.
                callback.onActivityResult(new ResultData(result.data, result.resultCode));
            }
        }
        else if (Lifecycle.Event.ON_STOP == event) {
            // While stopped the key has no callback, so results go through the start branch above
            // on the next start.
            callbacks.remove(key);
        }
        else if (Lifecycle.Event.ON_DESTROY == event) {
            registry.unregister(key);
        }
    }
}
