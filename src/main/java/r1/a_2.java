package r1;

/**
 * The module's status, as the framework reports it.
 */
public final class a_2 {
    public static final a_2 a = new a_2();

    /** Set by the hook entry when the framework loads the module. */
    public static boolean active;

    /** True only when the framework has marked the module active. */
    public static boolean c() {
        return active;
    }
}
