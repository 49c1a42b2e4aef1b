package app.hookmanager;

/**
 * Where the module's code runs: set by the hook entry when the framework loads it into a
 * target process.
 */
public abstract class HookStatus {
    /** True in the zygote, before any package is loaded. */
    public static boolean zygote;
    /** True once the framework has loaded the module into this process. */
    public static boolean injected;

    public static boolean isInjected() {
        return injected;
    }
}
