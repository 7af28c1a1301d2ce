/*
 * Stream helpers. closeQuietly closes a Closeable and ignores any exception, and copy pumps an
 * input stream into an output stream in 8192-byte chunks and returns the number of bytes moved;
 * neither stream is closed by copy.
 */
package io.util;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Objects;

public abstract class IoUtils {
    private static final int EOF = -1;
    public static final byte[] EMPTY_BYTES = new byte[0];

    static {
        char separatorChar = File.separatorChar;
        System.lineSeparator();
        LineSeparator.LF.getString();
        LineSeparator.CRLF.getString();
        androidx.emoji2.text.flatbuffer.a_2 first = new androidx.emoji2.text.flatbuffer.a_2(1);
        new androidx.emoji2.text.flatbuffer.b_2(first, 1);
        androidx.emoji2.text.flatbuffer.a_2 second = new androidx.emoji2.text.flatbuffer.a_2(2);
        new androidx.emoji2.text.flatbuffer.b_2(second, 2);
    }

    public static void closeQuietly(Closeable closeable) {
        // Null is skipped; every Exception from close is swallowed, while Errors still propagate.
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception unused) {
            }
        }
    }

    public static int copy(InputStream inputStream, OutputStream outputStream) throws IOException {
        byte[] buffer = new byte[8192];
        Objects.requireNonNull(inputStream, "inputStream");
        Objects.requireNonNull(outputStream, "outputStream");
        // A long total counts copies beyond the int range without wrapping; for 3221225472 bytes
        // copied, the total exceeds 2147483647, so -1 is returned even though every byte was
        // written.
        long total = 0;
        while (true) {
            // read returns -1 at end of stream, otherwise the number of bytes filled, which may be
            // below the buffer size, so only that many bytes are written.
            int read = inputStream.read(buffer);
            if (EOF == read) {
                break;
            }
            outputStream.write(buffer, 0, read);
            total += (long) read;
        }
        // Counts past the int range are reported as -1
        if (total > 2147483647L) {
            return -1;
        }
        return (int) total;
    }
}
