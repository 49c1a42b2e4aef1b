package app.shell;

import java.util.List;

/**
 * Collects one stream's lines up to the end marker. With readExitCode 1 the line after the
 * marker is the command's exit code, which call returns; otherwise call returns null.
 */
public final class StreamPumper extends OutputReader {
    public final int readExitCode;

    public StreamPumper(PipeStream in, List out, int readExitCode) {
        super(in, out);
        this.readExitCode = readExitCode;
    }

    @Override
    public Object call() throws Exception {
        String next = readUntilMarker(readExitCode == 1);
        return next != null ? Integer.valueOf(next.trim()) : null;
    }
}
