/*
 * Abstract TableBase subclass whose shared TYPE is a SchemaVersion of kind 2.
 */
package app.rentatia;

import buffers.TableBase;

public abstract class TypeI extends TableBase {
    public static final SchemaVersion TYPE = new SchemaVersion(2, 0);
}
