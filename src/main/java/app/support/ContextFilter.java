/*
 * Context element whose subclasses supply a predicate deciding whether a value matches.
 */
package app.support;

public abstract class ContextFilter implements ContextElement {
    public abstract boolean matches(Object value);
}
