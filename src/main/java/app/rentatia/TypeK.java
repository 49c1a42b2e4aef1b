/*
 * Abstract TableBase subclass whose shared TYPE is a SchemaVersion of kind 7.
 */
package app.rentatia;

import buffers.TableBase;

public abstract class TypeK extends TableBase {
    public static final SchemaVersion TYPE = new SchemaVersion(7, 0);
}
