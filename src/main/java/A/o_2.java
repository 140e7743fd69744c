/*
 * The callback of an emoji font load (u on success, t on failure), with the trace and metadata
 * helpers that the load uses.
 */
package A;

import android.os.Trace;

import androidx.emoji2.text.t_2;

import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;

public abstract class o_2 {
    public static void e(String sectionName) {
        Trace.beginSection(sectionName);
    }

    /** The font file's metadata, read-only. */
    public static ByteBuffer x(MappedByteBuffer buffer) {
        return buffer.asReadOnlyBuffer();
    }

    public abstract void u(t_2 metadataRepo);

    public abstract void t(Throwable failure);
}
