/*
 * Abstract TableBase subclass whose shared TYPE is a SchemaVersion of kind 0.
 */
package app.rentatia;

import buffers.TableBase;

public abstract class TypeG extends TableBase {
    public static final SchemaVersion TYPE = new SchemaVersion(0, 0);
}
