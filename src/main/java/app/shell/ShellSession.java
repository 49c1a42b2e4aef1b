package app.shell;

import exec.IoExecutors;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutionException;

/**
 * 執行 shell 指令序列並收集其輸出。
 */
public final class ShellSession {

    public final List commands;
    public final StreamPair streams;

    /**
     * Every element must be a CommandBlock, or the cast in runCommands throws ClassCastException.
     */
    public ShellSession(final ArrayList commands, final StreamPair streams) {
        this.commands = commands;
        this.streams = streams;
    }

    // marker to mark the end of input command
    public static final String marker = UUID.randomUUID().toString();
    // sh 指令結束
    public static final byte[] endCommand = ("__RET=$?;echo "+marker+";echo "+marker+" >&2;echo $__RET;unset __RET\n").getBytes(StandardCharsets.UTF_8);

    /**
    * 將指令序列寫入 shell 輸入串流。
     * @param out 標準輸出串流
     * @param error 標準錯誤串流
     */
    public final void runCommands(
            final OutputStreamSink ss,
            final PipeStream out,
            final PipeStream error) throws IOException {
        // Both streams are drained at once so a full pipe on either side cannot stall the shell.
        var es = IoExecutors.executor;
        // collect stdout; the task's result is the exit code
        var errCodeTask = es.submit(new StreamPumper(out, streams.output, 1));
        // collect stderr
        var errorTask = es.submit(new StreamPumper(error, streams.error, 0));

        // run all commands
        for (var c: (List<CommandBlock>) commands)
            for(var op: c.lines) {
                // Each line ends with a newline so the shell runs it as a separate command.
                ss.write(op.getBytes(StandardCharsets.UTF_8));
                ss.write('\n');
            }
        // append ending mark
        ss.write(endCommand);
        // flush the data
        ss.flush();

        try {
            errCodeTask.get();
            errorTask.get();
        } catch (ExecutionException | InterruptedException e) {
            // Failures and interrupts surface as IOException, with the original kept as cause.
            InterruptedIOException ioe=new InterruptedIOException();
            ioe.initCause(e);
            throw ioe;
        }
    }
}
