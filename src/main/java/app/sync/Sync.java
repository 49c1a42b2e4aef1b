package app.sync;

public abstract class Sync {
    /**
     * Shared monitor; every block synchronizing on it excludes every other such block.
     */
    public static final Object lock = new Object();
}
