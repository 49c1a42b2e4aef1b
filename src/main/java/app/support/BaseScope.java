/*
 * Abstract TaskDispatcher subtype that adds no members of its own.
 */
package app.support;

public abstract class BaseScope extends TaskDispatcher {
}
