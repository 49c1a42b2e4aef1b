/*
 * Abstract TableBase subclass whose shared TYPE is a SchemaVersion of kind 11.
 */
package app.rentatia;

import buffers.TableBase;

public abstract class TypeN extends TableBase {
    public static final SchemaVersion TYPE = new SchemaVersion(11, 0);
}
