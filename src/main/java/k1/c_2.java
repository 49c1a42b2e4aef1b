package k1;

import android.util.Log;

import app.log.LogEntry;

import config.LogConfig;

/**
 * The module's log: each line is a LogEntry under LogConfig.tag, written through
 * android.util.Log, with the throwable's stack trace after it.
 */
public abstract class c_2 {

    public static void a(String message) {
        a(message, null);
    }

    /** An error. */
    public static void a(String message, Throwable throwable) {
        write(Log.ERROR, message, throwable);
    }

    /** A debug line. */
    public static void b(String message) {
        write(Log.DEBUG, message, null);
    }

    /**
     * A warning; each set mask bit leaves an argument at its default, so 2 drops the throwable.
     */
    public static void e(String message, Throwable throwable, int mask) {
        write(Log.WARN, message, (mask & 2) != 0 ? null : throwable);
    }

    private static void write(int priority, String message, Throwable throwable) {
        LogEntry entry = new LogEntry(LogConfig.tag, Thread.currentThread().getName(), message, throwable, 0);
        String text = entry.toString();
        if (throwable != null) {
            text = text + "\n" + Log.getStackTraceString(throwable);
        }
        Log.println(priority, entry.tag, text);
    }
}
