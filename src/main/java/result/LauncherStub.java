/*
 * Keeps only the registry and key it is given; the base delegate passed to the constructor is not
 * stored.
 */
package result;

import androidx.activity.l_2;

import core.PlatformDelegate;

public final class LauncherStub extends PlatformDelegate {
    public final l_2 registry;
    public final String key;

    public LauncherStub(final l_2 registry, final String key, final PlatformDelegate base) {
        this.registry = registry;
        this.key = key;
    }
}
