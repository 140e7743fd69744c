/*
 * An activity result contract. Kind 2, the only kind the app builds, starts the given Intent as
 * it is and parses the result code and returned Intent into a ResultData.
 */
package androidx.fragment.app;

import android.content.Intent;

import result.ResultData;

public final class ActivityResultContract {
    public final int kind;

    public ActivityResultContract(int kind) {
        this.kind = kind;
    }

    public final Intent createIntent(Object input) {
        return (Intent) input;
    }

    public final Object parseResult(int resultCode, Intent data) {
        return new ResultData(data, resultCode);
    }
}
