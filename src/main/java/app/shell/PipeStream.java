package app.shell;

import java.io.FilterInputStream;
import java.io.InputStream;

/**
 * One end of a process pipe read as an InputStream, such as a shell's stdout or stderr.
 */
public class PipeStream extends FilterInputStream {
    public PipeStream(InputStream in) {
        super(in);
    }
}
