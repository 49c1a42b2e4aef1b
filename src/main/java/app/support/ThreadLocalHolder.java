/*
 * Holds one static ThreadLocal, giving each thread its own untyped value.
 */
package app.support;

public abstract class ThreadLocalHolder {
    public static final ThreadLocal cache = new ThreadLocal();
}
