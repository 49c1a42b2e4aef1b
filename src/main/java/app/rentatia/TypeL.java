/*
 * Abstract TableBase subclass whose shared TYPE is a SchemaVersion of kind 8.
 */
package app.rentatia;

import buffers.TableBase;

public abstract class TypeL extends TableBase {
    public static final SchemaVersion TYPE = new SchemaVersion(8, 0);
}
