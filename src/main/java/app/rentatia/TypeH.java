/*
 * Abstract TableBase subclass whose shared TYPE is a SchemaVersion of kind 1.
 */
package app.rentatia;

import buffers.TableBase;

public abstract class TypeH extends TableBase {
    public static final SchemaVersion TYPE = new SchemaVersion(1, 0);
}
