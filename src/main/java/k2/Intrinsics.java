package k2;

/**
 * Stack-trace trimming under its short name, for the null checks in Utils.
 */
public abstract class Intrinsics {

    /**
     * Drops the leading stack frames of the given class, so the trace starts at its caller.
     */
    public static Throwable y(String classNameToDrop, Throwable throwable) {
        StackTraceElement[] trace = throwable.getStackTrace();
        int last = -1;
        for (int i = 0; i < trace.length; i++) {
            if (classNameToDrop.equals(trace[i].getClassName())) {
                last = i;
            }
        }
        throwable.setStackTrace(java.util.Arrays.copyOfRange(trace, last + 1, trace.length));
        return throwable;
    }
}
