package schema;

import com.google.flatbuffers.FlatBufferBuilder;

/**
 * A field kind, and the writer of the field's offset: always slot 0.
 */
public final class ElementType {
    public final int kind;

    public ElementType(int kind, int marker) {
        this.kind = kind;
    }

    public void write(FlatBufferBuilder fbb, int offset) {
        // With default 0, a zero offset is left out unless the builder forces defaults.
        fbb.addOffset(0, offset, 0);
    }
}
