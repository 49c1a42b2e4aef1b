package app.support;

import contexts.AbstractRunContextElement;

/**
 * A context element that every dispatcher holds under the one shared key.
 */
public abstract class TaskDispatcher extends AbstractRunContextElement {
    public static final ContextHolderKey key = new ContextHolderKey();

    protected TaskDispatcher() {
        super(key);
    }
}
