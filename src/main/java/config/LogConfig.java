package config;

import java.util.Arrays;
import java.util.List;

/**
 * The log tag and the bracketed fields, in order, that each log line starts with: 1000 tag,
 * 1001 thread, 1002 process, 1003 uid.
 */
public abstract class LogConfig {
    public static String tag = "UnlockMiLink";
    public static List<Integer> elements = Arrays.asList(1000, 1001);
}
