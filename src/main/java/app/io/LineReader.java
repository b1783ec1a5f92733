package app.io;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * A LineReader can read lines of character data from an InputStream
 * and decode them to a String using a given Charset.
 * This implementation is synchronized on the InputStream instance.
 */
public final class LineReader implements Closeable {
    /**
     * Every read and close() synchronizes on this stream, so readers sharing it take turns.
     */
    public final InputStream stream;
    public final Charset charset;

    /*
     * Buffered data is stored in {@code buffer}. As long as no exception occurs, 0 <= pos <= end
     * and the data in the range [pos, end) is buffered for reading. At end of input, if there is
     * an unterminated line, we set end == -1, otherwise end == pos. If the underlying
     * {@code InputStream} throws an {@code IOException}, end may remain as either pos or -1.
     */
    public byte[] buffer;
    public int pos;
    public int end;

    /**
     * Constructs a new {@code LineReader} with an 8192-byte buffer.
     *
     * @param stream the {@code InputStream} to read data from.
     * @param charset the encoding used to decode byte data.
     */
    public LineReader(FileInputStream stream, Charset charset) {
        // `throw null` raises a NullPointerException.
        if (charset == null) {
            throw null;
        }
        // Only one charset is supported
        if (!charset.equals(StandardCharsets.US_ASCII)) {
            throw new IllegalArgumentException("Unsupported encoding");
        }
        this.stream = stream;
        this.charset = charset;
        // Lines longer than 8192 bytes are gathered across several reads in readLine().
        this.buffer = new byte[8192];
    }

    /**
     * Closes this reader. This implementation closes the underlying input stream.
     */
    @Override
    public void close() throws IOException {
        // This is the lock readLine() holds. A null buffer marks the reader closed, so a second
        // close() does nothing.
        synchronized (stream) {
            if (buffer != null) {
                buffer = null;
                stream.close();
            }
        }
    }

    /**
     * Reads the next line of text data from the input stream passed to the
     * constructor using the specified encoding. A line is represented by
     * zero or more characters followed by {@code '\n'} or {@code "\r\n"}.
     * The string does not include the newline sequence.
     *
     * @return the contents of the line, not including any line termination characters.
     * @throws EOFException if the end of the input is reached before a line terminator.
     * @throws IOException if the stream is already closed or another IOException occurs.
     */
    public String readLine() throws IOException {
        synchronized (stream) {
            if (buffer == null) {
                throw new IOException("LineReader is closed");
            }
            // Read more data if the buffer is empty
            if (pos >= end) {
                // After a failed read, end may be -1. Since pos >= end still holds, a fresh read
                // starts and any earlier partial line is not returned.
                int length = buffer.length;
                int read = stream.read(buffer, 0, length);
                // End of input with nothing buffered throws instead of returning an empty or null
                // line.
                if (read == -1) {
                    throw new EOFException();
                }
                pos = 0;
                end = read;
            }

            // Scan and return string if line found
            for (int i = pos; i != end; ++i) {
                if (buffer[i] == '\n') {
                    // Drops a '\r' only if it sits inside this buffer's line. For "ab\r\n" with
                    // pos=0, i=3: posLength=2, giving "ab".
                    int posLength = ((i != pos) && buffer[i - 1] == '\r') ? i - 1 : i;
                    // The name-taking String constructor can throw UnsupportedEncodingException,
                    // an IOException.
                    String res = new String(buffer, pos, posLength - pos, charset.name());
                    pos = i + 1;
                    return res;
                }
            }

            // Let's anticipate up to 80 characters on top of those already read
            ByteArrayOutputStream out = new ByteArrayOutputStream(end - pos + 80) {
                @Override
                public String toString() {
                    // A '\r' ending one chunk while the next chunk starts with '\n' reaches here,
                    // so one trailing '\r' is stripped.
                    int length = (count > 0 && buf[count - 1] == '\r') ? count - 1 : count;
                    try {
                        return new String(buf, 0, length, charset.name());
                    } catch (UnsupportedEncodingException e) {
                        throw new AssertionError(e); // Since we control the charset we can't get here
                    }
                }
            };

            while (true) {
                // On the first pass this copies the unterminated tail. Later passes copy a whole
                // buffer that held no '\n'.
                out.write(buffer, pos, end - pos);
                // Mark unterminated line in case another read occurs
                end = -1;

                // Read more data
                int length = buffer.length;
                // If this read throws, end stays -1, so the next call starts a new line.
                int read = stream.read(buffer, 0, length);
                // Input ending without '\n' throws and discards the collected bytes, as the field
                // comment's end == -1 case describes.
                if (read == -1) {
                    throw new EOFException();
                }
                pos = 0;
                end = read;

                // Scan, write partial and return string if line found
                for (int i = pos; i != end; ++i) {
                    if (buffer[i] == '\n') {
                        // Zero when '\n' is the first byte of the new chunk.
                        int bytesLeft = i - pos;
                        if (bytesLeft > 0) {
                            out.write(buffer, pos, bytesLeft);
                        }
                        // Skips the '\n' so the next call starts on the following line.
                        pos = i + 1;
                        return out.toString();
                    }
                }
            }
        }
    }
}
