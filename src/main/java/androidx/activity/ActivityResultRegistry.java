/*
 * The activity's result registry. Each key gets a request code; a launch starts the contract's
 * intent for a result under that code, and the result goes to the key's registered callback, or,
 * while the key has none, waits in pendingResults as a ResultData until its lifecycle starts
 * again. Keys, launched keys and waiting results are saved with the activity and come
 * back on recreate, so a result for the old activity reaches the new one.
 */
package androidx.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.ActivityResultContract;
import androidx.lifecycle.LifecycleObserver;

import result.LifecycleBinding;
import result.RegisteredCallback;
import result.ResultData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

public final class ActivityResultRegistry {
    private static final String KEY_CODES = "result:codes";
    private static final String KEY_KEYS = "result:keys";
    private static final String KEY_LAUNCHED = "result:launched";
    private static final String KEY_PENDING = "result:pending";

    /** Request code to key. */
    public final HashMap rcToKey = new HashMap();
    /** Key to request code. */
    public final HashMap keyToRc = new HashMap();
    /** Key to the LifecycleBinding of its observers. */
    public final LinkedHashMap keyToLifecycleContainers = new LinkedHashMap();
    /** Keys launched and waiting for their result. */
    public final ArrayList launchedKeys = new ArrayList();
    /** Key to RegisteredCallback, present while the key's lifecycle is started. */
    public final Map keyToCallback = new HashMap();
    /** Parsed results not yet delivered, by key. */
    public final LinkedHashMap parsedPendingResults = new LinkedHashMap();
    /** Results waiting for a callback, as ResultData by key. */
    public final Bundle pendingResults = new Bundle();

    private final Activity activity;
    private final Random random = new Random();

    public ActivityResultRegistry(Activity activity) {
        this.activity = activity;
    }

    /** Gives the key a request code unless it has one. */
    public final void registerKey(String key) {
        if (keyToRc.containsKey(key)) {
            return;
        }
        // Codes start above 0xFFFF, clear of the small codes an activity may use itself.
        int requestCode = random.nextInt(Integer.MAX_VALUE - 0x10000) + 0x10000;
        while (rcToKey.containsKey(requestCode)) {
            requestCode = random.nextInt(Integer.MAX_VALUE - 0x10000) + 0x10000;
        }
        bind(requestCode, key);
    }

    private void bind(int requestCode, String key) {
        rcToKey.put(requestCode, key);
        keyToRc.put(key, requestCode);
    }

    public final void onLaunch(int requestCode, ActivityResultContract contract, Intent input) {
        activity.startActivityForResult(contract.createIntent(input), requestCode);
    }

    /** Unregisters the key; a launched key keeps its request code so its result can still come. */
    public final void unregister(String key) {
        if (!launchedKeys.contains(key)) {
            Object requestCode = keyToRc.remove(key);
            if (requestCode != null) {
                rcToKey.remove(requestCode);
            }
        }
        keyToCallback.remove(key);
        parsedPendingResults.remove(key);
        pendingResults.remove(key);
        LifecycleBinding binding = (LifecycleBinding) keyToLifecycleContainers.remove(key);
        if (binding != null) {
            for (Object observer : binding.observers) {
                binding.lifecycle.removeObserver((LifecycleObserver) observer);
            }
        }
    }

    /** Returns false when the request code belongs to no key. */
    public final boolean dispatch(int requestCode, int resultCode, Intent data) {
        String key = (String) rcToKey.get(requestCode);
        if (key == null) {
            return false;
        }
        launchedKeys.remove(key);
        RegisteredCallback registered = (RegisteredCallback) keyToCallback.get(key);
        if (registered != null) {
            registered.callback.onActivityResult(registered.contract.parseResult(resultCode, data));
        } else {
            pendingResults.putParcelable(key, new ResultData(data, resultCode));
        }
        return true;
    }

    public final void save(Bundle outState) {
        outState.putIntegerArrayList(KEY_CODES, new ArrayList(keyToRc.values()));
        outState.putStringArrayList(KEY_KEYS, new ArrayList(keyToRc.keySet()));
        outState.putStringArrayList(KEY_LAUNCHED, new ArrayList(launchedKeys));
        // A copy, since unregistering on destroy clears pendingResults afterwards.
        outState.putBundle(KEY_PENDING, new Bundle(pendingResults));
    }

    public final void restore(Bundle savedInstanceState) {
        if (savedInstanceState == null || savedInstanceState.getStringArrayList(KEY_KEYS) == null) {
            return;
        }
        ArrayList codes = savedInstanceState.getIntegerArrayList(KEY_CODES);
        ArrayList keys = savedInstanceState.getStringArrayList(KEY_KEYS);
        launchedKeys.addAll(savedInstanceState.getStringArrayList(KEY_LAUNCHED));
        pendingResults.putAll(savedInstanceState.getBundle(KEY_PENDING));
        for (int k = 0; k < keys.size(); k++) {
            String key = (String) keys.get(k);
            // A key registered again before the restore gives up its new code for the saved one,
            // which the result of an earlier launch carries.
            Object fresh = keyToRc.remove(key);
            if (fresh != null) {
                rcToKey.remove(fresh);
            }
            bind((Integer) codes.get(k), key);
        }
    }
}
