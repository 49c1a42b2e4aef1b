/*
 * Marker interface extending RunContextElement without adding any methods.
 */
package app.support;

import contexts.RunContextElement;

public interface ContextElement extends RunContextElement {
}
