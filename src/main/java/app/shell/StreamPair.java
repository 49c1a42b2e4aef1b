package app.shell;

import java.util.ArrayList;
import java.util.List;

/**
 * The lines collected from a shell's stdout and stderr.
 */
public final class StreamPair {
    public final List<String> output = new ArrayList<>();
    public final List<String> error = new ArrayList<>();
}
