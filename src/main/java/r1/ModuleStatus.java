package r1;

/**
 * The module's status, as the framework reports it.
 */
public final class ModuleStatus {
    public static final ModuleStatus a = new ModuleStatus();

    /** Set by the hook entry when the framework loads the module. */
    public static boolean active;

    /** True only when the framework has marked the module active. */
    public static boolean isActive() {
        return active;
    }
}
