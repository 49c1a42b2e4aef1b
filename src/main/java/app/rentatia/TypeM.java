/*
 * Abstract TableBase subclass whose shared TYPE is a SchemaVersion of kind 10.
 */
package app.rentatia;

import buffers.TableBase;

public abstract class TypeM extends TableBase {
    public static final SchemaVersion TYPE = new SchemaVersion(10, 0);
}
