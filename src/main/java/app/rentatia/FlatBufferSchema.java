/*
 * Abstract TableBase subclass whose shared TYPE constant is a SchemaVersion of kind 4.
 */
package app.rentatia;

import buffers.TableBase;

public abstract class FlatBufferSchema extends TableBase {
    public static final SchemaVersion TYPE = new SchemaVersion(4, 0);
}
