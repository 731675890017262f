/*
 * Loops read and write through an 8 KB buffer until read returns -1. Neither stream is closed or
 * flushed here.
 */
package app.colors.names;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Copies a stream to another until its end. */
public final class StreamCopier {

    private StreamCopier() {
    }

    public static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            // Writes only the n bytes just read, not the whole buffer.
            out.write(buffer, 0, n);
        }
    }
}
