/*
 * Abstract TableBase subclass holding one shared ElementType constant, built from 27 and 0.
 */
package app.rentatia;

import buffers.TableBase;
import schema.ElementType;

public abstract class TypeE extends TableBase {
    public static final ElementType TYPE = new ElementType(27, 0);
}
