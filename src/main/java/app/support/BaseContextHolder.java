/*
 * Abstract run-context element built with a null parent argument, sharing one static key.
 */
package app.support;

import contexts.AbstractRunContextElement;

public abstract class BaseContextHolder extends AbstractRunContextElement {
    public static final ContextHolderKey defaultElement = new ContextHolderKey();

    protected BaseContextHolder() {
        super(null);
    }
}
