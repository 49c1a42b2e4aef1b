package buffers;

import java.nio.ByteBuffer;

import com.google.flatbuffers.Table;

/**
 * A FlatBuffers table reader under the names that the schema classes call.
 */
public class TableBase extends Table {

    /** The field's offset within the table, or 0 when the field is absent. */
    public int offset(int vtableOffset) {
        return __offset(vtableOffset);
    }

    public int vector(int offset) {
        return __vector(offset);
    }

    public int indirect(int offset) {
        return __indirect(offset);
    }

    public int getInt(int offset) {
        return bb.getInt(bb_pos + offset);
    }

    public void init(int position, ByteBuffer buffer) {
        __reset(position, buffer);
    }
}
