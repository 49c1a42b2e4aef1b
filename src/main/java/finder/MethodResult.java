package finder;

import java.lang.reflect.Method;

/**
 * A method search's outcome; a missing method is logged unless config.ignored is set.
 */
public final class MethodResult {
    public final Config config = new Config();
    private final Method method;
    private final MethodFinder finder;

    MethodResult(Method method, MethodFinder finder) {
        this.method = method;
        this.finder = finder;
    }

    /** The method found, or null. */
    public Method method() {
        if (method == null && !config.ignored) {
            k1.c_2.a("NoSuchMethod: can't find " + finder);
        }
        return method;
    }

    public static final class Config {
        public boolean ignored;
    }
}
