/*
 * Keeps only the registry and key it is given; the base delegate passed to the constructor is not
 * stored.
 */
package result;

import androidx.activity.ActivityResultRegistry;

import core.PlatformDelegate;

public final class LauncherStub extends PlatformDelegate {
    public final ActivityResultRegistry registry;
    public final String key;

    public LauncherStub(final ActivityResultRegistry registry, final String key, final PlatformDelegate base) {
        this.registry = registry;
        this.key = key;
    }
}
