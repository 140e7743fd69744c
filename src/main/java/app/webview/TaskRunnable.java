/*
 * Packs several unrelated deferred jobs into one Runnable: kind, set at construction, picks a
 * branch of run(), and tag carries the object that branch casts and works on. Kind 0 hides
 * MainActivity's splash overlay, 1 runs and clears a runnable held by its owner, and 2 calls
 * h_2.b. Kind 3 builds emoji font metadata and reports the result to an init callback, 4 moves a
 * process lifecycle registry to paused and stopped, and 5 recreates an activity. The tag must have
 * the type its kind expects, or the cast throws.
 */
package app.webview;

import android.app.Activity;
import android.app.Application;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Trace;
import android.view.View;

import androidx.activity.k_2;
import androidx.core.os.TraceCompat;
import androidx.core.provider.FontsContractCompat;
import androidx.emoji2.text.FontRequestMetadataLoader;
import androidx.emoji2.text.MetadataRepo;
import androidx.emoji2.text.MetadataRepoLoaderCallback;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import br.com.mivinex.app.MainActivity;

import f.h_2;

import fonts.FontFiles;
import fonts.TypefaceLoader;

import j.V_2;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;

import kotlin.jvm.internal.Intrinsics;

import recreate.ActivityRecreator;
import recreate.LifecycleCheckCallbacks;
import recreate.RecreateStep;

/** Runs one of several small tasks, chosen by the kind given at construction. */
public final class TaskRunnable implements Runnable {

    /**
     * Branch selector for run(); 0 to 5 have their own branch and any other value falls to
     * default.
     */
    public final int kind;
    /**
     * Cast by each branch to the type it needs; there is no check beyond the cast itself.
     */
    public final Object tag;

    public TaskRunnable(int i, Object obj) {
        this.kind = i;
        this.tag = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    // Hides the splash overlay.
                    View view = ((MainActivity) this.tag).splashOverlay;
                    if (view != null) {
                        // GONE also frees the layout space the overlay took.
                        view.setVisibility(View.GONE);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("splashOverlay");
                        throw null;
                    }
                }
            case 1:
                {
                    k_2 owner = (k_2) this.tag;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    Runnable runnable = owner.pendingRunnable;
                    if (runnable != null) {
                        runnable.run();
                        // Cleared after running, so the same runnable does not run twice if this
                        // task is posted again; a null field makes this branch do nothing.
                        owner.pendingRunnable = null;
                    }
                    return;
                }
            case 2:
                h_2.b((h_2) this.tag);
                return;
            case 3:
                {
                    // Loads the emoji font and reports success or failure to the init callback.
                    FontRequestMetadataLoader emojiFontLoader = (FontRequestMetadataLoader) this.tag;
                    synchronized (emojiFontLoader.lock) {
                        // With no callback set under the lock, no result is wanted, so the font is
                        // not fetched at all.
                        if (emojiFontLoader.callback == null) {
                            return;
                        }
                    }
                    Throwable failure;
                    try {
                        FontsContractCompat.FontInfo fontInfo = emojiFontLoader.fetchFonts();
                        int statusCode = fontInfo.getResultCode();
                        // Status 2 only enters and leaves the lock; any non-zero status, 2
                        // included, then fails with its code in the message, e.g. 1 gives
                        // "fetchFonts result is not OK. (1)".
                        if (statusCode == 2) {
                            synchronized (emojiFontLoader.lock) {
                            }
                        }
                        if (statusCode != 0) {
                            throw new RuntimeException("fetchFonts result is not OK. (" + statusCode + ")");
                        }
                        MetadataRepo metadataRepo;
                        try {
                            Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                            TraceCompat.beginSection("TypefaceCompat.createFromFontInfo");
                            Typeface typeface;
                            // The finally blocks end each trace section even when building the
                            // typeface or the metadata throws.
                            try {
                                typeface = TypefaceLoader.createFromFontInfo(emojiFontLoader.context,
                                        new FontsContractCompat.FontInfo[] {fontInfo}, 0);
                            } finally {
                                Trace.endSection();
                            }
                            MappedByteBuffer mapFile =
                                    FontFiles.mmap(emojiFontLoader.context, fontInfo.getUri());
                            // Both the mapped font file and the typeface are needed to build the
                            // metadata; either one being null fails like any other exception.
                            if (mapFile == null || typeface == null) {
                                throw new RuntimeException("Unable to open file.");
                            }
                            try {
                                Trace.beginSection("EmojiCompat.MetadataRepo.create");
                                metadataRepo = new MetadataRepo(typeface, FontFiles.readMetadata(mapFile));
                            } finally {
                                Trace.endSection();
                            }
                        } finally {
                            Trace.endSection();
                        }
                        // The callback is read again under the same lock as the first check, so a
                        // callback that has become null gets no result.
                        synchronized (emojiFontLoader.lock) {
                            MetadataRepoLoaderCallback initCallback = emojiFontLoader.callback;
                            if (initCallback != null) {
                                initCallback.onLoaded(metadataRepo);
                            }
                        }
                        // cleanUp() runs after reporting, on the success path and the failure path.
                        emojiFontLoader.cleanUp();
                        return;
                    } catch (Throwable e) {
                        failure = e;
                    }
                    synchronized (emojiFontLoader.lock) {
                        MetadataRepoLoaderCallback initCallback2 = emojiFontLoader.callback;
                        if (initCallback2 != null) {
                            initCallback2.onFailed(failure);
                        }
                    }
                    emojiFontLoader.cleanUp();
                    return;
                }
            case 4:
                {
                    // Dispatches pause and stop once no activity is resumed or started.
                    ProcessLifecycleOwner processLifecycleOwner = (ProcessLifecycleOwner) this.tag;
                    Intrinsics.checkNotNullParameter(processLifecycleOwner, "this$0");
                    // A resumed counter at zero sets pauseSent and dispatches ON_PAUSE; ON_STOP then
                    // also needs the started counter at zero and pauseSent set, either here or
                    // earlier.
                    int resumedCounter = processLifecycleOwner.resumedCounter;
                    LifecycleRegistry registry = processLifecycleOwner.registry;
                    if (resumedCounter == 0) {
                        processLifecycleOwner.pauseSent = true;
                        registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                    }
                    if (processLifecycleOwner.startedCounter == 0 && processLifecycleOwner.pauseSent) {
                        registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                        processLifecycleOwner.stopSent = true;
                    }
                    return;
                }
            case 5:
                {
                    Activity activity = (Activity) this.tag;
                    // A finishing activity is left alone.
                    if (!activity.isFinishing()) {
                        int sdk = Build.VERSION.SDK_INT;
                        if (sdk >= 28) {
                            activity.recreate();
                        } else {
                            // On API 26 and 27, the reflective path needs the relaunch method. On
                            // every version below 28, it also needs one of the stop methods;
                            // otherwise the code goes straight to the plain recreate() at the end.
                            boolean isOreo = sdk == 26 || sdk == 27;
                            Method relaunchMethod = ActivityRecreator.requestRelaunchActivityMethod;
                            if ((!isOreo || relaunchMethod != null)
                                    && (ActivityRecreator.performStopActivity2ParamsMethod != null
                                            || ActivityRecreator.performStopActivity3ParamsMethod != null)) {
                                try {
                                    // Both reflected fields must give non-null values; otherwise
                                    // control drops through to the plain recreate().
                                    Object token = ActivityRecreator.tokenField.get(activity);
                                    if (token != null) {
                                        Object activityThread = ActivityRecreator.mainThreadField.get(activity);
                                        if (activityThread != null) {
                                            Application application = activity.getApplication();
                                            LifecycleCheckCallbacks callbacks = new LifecycleCheckCallbacks(activity);
                                            // Callbacks are registered before the restart attempt.
                                            // The handler posts a RecreateStep before the attempt
                                            // and another in finally, so the second is posted even
                                            // if invoke or recreate throws.
                                            application.registerActivityLifecycleCallbacks(callbacks);
                                            Handler handler = ActivityRecreator.mainHandler;
                                            handler.post(new RecreateStep(callbacks, 0, token));
                                            try {
                                                if (isOreo) {
                                                    Boolean no = Boolean.FALSE;
                                                    // On 26 and 27, the reflected method is invoked on
                                                    // the thread object with the token and fixed null,
                                                    // zero and false arguments instead of recreate().
                                                    relaunchMethod.invoke(activityThread, token, null, null, 0, no, null, null, no, no);
                                                } else {
                                                    activity.recreate();
                                                }
                                            } finally {
                                                handler.post(new RecreateStep(application, callbacks, 1, false));
                                            }
                                            // Returning here skips the fallback recreate() at the
                                            // end of this branch.
                                            return;
                                        }
                                    }
                                } catch (Throwable e) {
                                    // Falls back to a plain recreate below.
                                }
                            }
                            // Reached when the reflective preconditions fail, a reflected field is
                            // null, or anything in the try throws; the throwable is dropped.
                            activity.recreate();
                        }
                    }
                    return;
                }
            // Unknown kinds only cast tag to V_2 and call getClass(), which throws if tag is null
            // or not a V_2.
            default:
                ((V_2) this.tag).getClass();
        }
    }
}
