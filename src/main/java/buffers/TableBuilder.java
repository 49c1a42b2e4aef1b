package buffers;

import com.google.flatbuffers.FlatBufferBuilder;

public class TableBuilder extends FlatBufferBuilder {

    /** Adds an int field; 0 is the default and is left out. */
    public void addField(int slot, int value) {
        addInt(slot, value, 0);
    }
}
