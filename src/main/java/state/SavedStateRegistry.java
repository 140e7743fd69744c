/*
 * Keeps the providers registered under their keys; on save each provider's bundle is written
 * under its key, and on the next create each key's bundle can be taken back once.
 */
package state;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SavedStateRegistry {
    private static final String KEY = "state:registry";
    private final LinkedHashMap providers = new LinkedHashMap();
    private Bundle restored;

    public final void registerSavedStateProvider(String key, CompatStateProvider provider) {
        providers.put(key, provider);
    }

    public final void restore(Bundle savedInstanceState) {
        restored = savedInstanceState == null ? null : savedInstanceState.getBundle(KEY);
    }

    /** Returns the bundle saved under key and forgets it, or null when there is none. */
    public final Bundle consume(String key) {
        if (restored == null) {
            return null;
        }
        Bundle state = restored.getBundle(key);
        restored.remove(key);
        return state;
    }

    public final void save(Bundle outState) {
        Bundle all = new Bundle();
        // Bundles not taken back yet are kept for the next create.
        if (restored != null) {
            all.putAll(restored);
        }
        for (Object entry : providers.entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            all.putBundle((String) e.getKey(), ((CompatStateProvider) e.getValue()).saveState());
        }
        outState.putBundle(KEY, all);
    }
}
