/*
 * Abstract closeable TaskDispatcher that checks the dispatcher's shared key for null during class
 * initialisation.
 */
package app.support;

import java.io.Closeable;

import runtime.Checks;

public abstract class KeyedCloseable extends TaskDispatcher implements Closeable {
    static {
        Checks.checkNotNull(TaskDispatcher.key, "baseKey");
    }

}
