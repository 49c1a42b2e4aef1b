package k2;

/**
 * Parameter checks under their short names; each delegates to Kotlin's own Intrinsics.
 */
public abstract class Intrinsics {

    /**
     * Throws NullPointerException naming the parameter when value is null.
     */
    public static void e(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }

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
