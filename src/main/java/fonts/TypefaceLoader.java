/* Builds a Typeface from fetched fonts. */
package fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.os.ParcelFileDescriptor;

import androidx.core.provider.FontsContractCompat;

import java.io.IOException;

public final class TypefaceLoader {
    /** The typeface of the first font's file in the given style, or null when it can't be read. */
    public static Typeface createFromFontInfo(Context context, FontsContractCompat.FontInfo[] fonts,
            int style) {
        try (ParcelFileDescriptor file = context.getContentResolver().openFileDescriptor(fonts[0].getUri(), "r")) {
            return Typeface.create(new Typeface.Builder(file.getFileDescriptor()).build(), style);
        } catch (IOException e) {
            return null;
        }
    }
}
