/*
 * Abstract TableBase subclass holding one shared ElementType constant, built from 14 and 0.
 */
package app.rentatia;

import buffers.TableBase;
import schema.ElementType;

public abstract class TypeC extends TableBase {
    public static final ElementType TYPE = new ElementType(14, 0);
}
