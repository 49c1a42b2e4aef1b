package runtime;

/**
 * Null, equality and class-lookup checks, delegating to Kotlin's Intrinsics and Class.forName.
 */
public abstract class Checks {

    public static void checkNotNull(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    /**
     * A null loader means the bootstrap loader; throws ClassNotFoundException when the class can't be found.
     */
    public static Class classForName(ClassLoader loader, String name, boolean initialize) {
        try {
            return Class.forName(name, initialize, loader);
        } catch (ClassNotFoundException e) {
            // Rethrown unchanged, so callers can still catch ReflectiveOperationException.
            throw Checks.<RuntimeException>rethrow(e);
        }
    }

    private static <T extends Throwable> T rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
