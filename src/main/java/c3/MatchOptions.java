package c3;

import com.google.flatbuffers.FlatBufferBuilder;

import u0.BaseQuery;

/**
 * An int range, min to max inclusive.
 */
public final class MatchOptions extends BaseQuery {
    public int min;
    public int max;

    @Override
    public int serialize(FlatBufferBuilder fbb) {
        fbb.startTable(2);
        fbb.addInt(1, max, 0);
        fbb.addInt(0, min, 0);
        int root = fbb.endTable();
        fbb.finish(root);
        return root;
    }
}
