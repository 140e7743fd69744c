/* The callback of an emoji font load: onLoaded on success, onFailed on failure. */
package androidx.emoji2.text;

public abstract class MetadataRepoLoaderCallback {
    public abstract void onLoaded(MetadataRepo metadataRepo);

    public abstract void onFailed(Throwable failure);
}
