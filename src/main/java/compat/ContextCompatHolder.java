package compat;

public abstract class ContextCompatHolder {
    /** Shared compat state, null until set. */
    public static Object value;
}
