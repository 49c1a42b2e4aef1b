package n0;

/**
 * The FlatBuffers builder under the short names that the query serializers call; each one
 * delegates to the library's method of the same meaning.
 */
public class FlatBufferBuilder extends com.google.flatbuffers.FlatBufferBuilder {

    public void p(int numFields) {
        startTable(numFields);
    }

    /** Adds an offset field; 0 is the default and is left out. */
    public void f(int slot, int offset) {
        addOffset(slot, offset, 0);
    }

    /** Adds a byte field; 0 is the default and is left out. */
    public void c(int slot, byte value) {
        addByte(slot, value, 0);
    }

    public int i() {
        return endTable();
    }

    public void k(int rootTable) {
        finish(rootTable);
    }

    public int h(int[] offsets) {
        return createVectorOfTables(offsets);
    }

    public void m(int size, int additionalBytes) {
        prep(size, additionalBytes);
    }

    public void o(int slot) {
        slot(slot);
    }

    public void d(long value) {
        addLong(value);
    }

    public void g(short value) {
        addShort(value);
    }

    public void q(int elemSize, int numElems, int alignment) {
        startVector(elemSize, numElems, alignment);
    }

    public void b(byte value) {
        addByte(value);
    }

    public void e(int offset) {
        addOffset(offset);
    }

    public int j() {
        return endVector();
    }
}
