package app.shell;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * 輸出收集 Callable：
 * 掃描 marker 行以判斷指令結束，將該指令所有輸出收入 List。
 */
public abstract class OutputReader implements Callable {

    /**
     * Typed as InputStream so readUntilMarker can wrap it in a reader; out may be null.
     */
    public final InputStream in;
    public final List out;

    /**
     * @param in 指令輸出串流
     * @param out 輸出收集清單，可為 null
     */
    public OutputReader(final PipeStream in, final List out) {
        this.in = in;
        this.out = out;
    }

    /**
     * 讀取資料直到指令結束 marker。
     * @param readNext 為 true 時再讀取並回傳 marker 後的下一行
     */
    public final String readUntilMarker(boolean readNext) throws IOException {
        String line;
        var br = new BufferedReader(new InputStreamReader(this.in, StandardCharsets.UTF_8));
        // Stops at the first line ending in the marker, or at end of stream when the shell closes
        // first.
        while ((line = br.readLine()) != null) {
            // 36 為 UUID 字串長度
            boolean end = line.startsWith(ShellSession.marker, line.length() - 36);
            if (end) {
                // A bare marker line ends reading and is not collected.
                if (line.length() == 36)
                    break;
                // Output lacking a trailing newline shares a line with the marker; keep only its
                // own text.
                line = line.substring(0, line.length() - 36);
            }
            if (out != null) out.add(line);
            if (end) break;
        }
        // On stdout the line after the marker is the exit code printed by endCommand.
        return readNext ? br.readLine() : null;
    }
}
