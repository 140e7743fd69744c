/* Builds a Typeface from fetched fonts. */
package t.e_2;

import android.content.Context;
import android.graphics.Typeface;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

import x.i_2;

public final class a {
    /** The typeface of the first font's file in the given style, or null when it can't be read. */
    public static Typeface j(Context context, i_2[] fonts, int style) {
        try (ParcelFileDescriptor file = context.getContentResolver().openFileDescriptor(fonts[0].a, "r")) {
            return Typeface.create(new Typeface.Builder(file.getFileDescriptor()).build(), style);
        } catch (IOException e) {
            return null;
        }
    }
}
