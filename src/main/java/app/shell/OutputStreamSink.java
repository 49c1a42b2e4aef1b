package app.shell;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The writing end of a process pipe, such as a shell's stdin.
 */
public class OutputStreamSink extends FilterOutputStream {
    public OutputStreamSink(OutputStream out) {
        super(out);
    }

    @Override
    public void write(byte[] bytes, int offset, int length) throws IOException {
        out.write(bytes, offset, length);
    }
}
