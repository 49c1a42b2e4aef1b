package app.shell;

import java.util.Arrays;
import java.util.List;

/**
 * Shell command lines, run in order.
 */
public final class CommandBlock {
    public final List<String> lines;

    public CommandBlock(String... lines) {
        this.lines = Arrays.asList(lines);
    }
}
