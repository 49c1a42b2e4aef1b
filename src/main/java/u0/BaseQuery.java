package u0;

import com.google.flatbuffers.FlatBufferBuilder;

/**
 * A query part that writes itself as a FlatBuffers table and returns the table's offset.
 */
public abstract class BaseQuery {
    /**
     * Implementations also finish the buffer, since readers take the root from the first four
     * bytes.
     */
    public abstract int serialize(FlatBufferBuilder fbb);
}
