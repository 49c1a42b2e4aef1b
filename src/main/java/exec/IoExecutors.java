package exec;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class IoExecutors {
    /**
     * Runs blocking reads; its threads are daemons, so they never keep the process alive.
     */
    public static final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "io");
        thread.setDaemon(true);
        return thread;
    });
}
