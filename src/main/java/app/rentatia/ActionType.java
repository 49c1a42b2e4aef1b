/*
 * Abstract TableBase subclass holding one shared ElementType constant, built from 10 and 0.
 */
package app.rentatia;

import buffers.TableBase;
import schema.ElementType;

public abstract class ActionType extends TableBase {
    public static final ElementType TYPE = new ElementType(10, 0);
}
