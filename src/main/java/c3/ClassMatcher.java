package c3;

import app.util.Utils;

import com.google.flatbuffers.FlatBufferBuilder;

import u0.BaseQuery;

/**
 * A string matcher: the value, how it is compared (1 contains, 2 starts with, 3 ends with,
 * 4 similar regex, 5 equals) and whether case is ignored.
 */
public final class ClassMatcher extends BaseQuery {
    public final String value;
    public final int matchType;
    public final boolean ignoreCase;

    public ClassMatcher(String value) {
        this(value, 5, false);
    }

    public ClassMatcher(String value, int matchType, boolean ignoreCase) {
        this.value = value;
        this.matchType = matchType;
        this.ignoreCase = ignoreCase;
    }

    @Override
    public int serialize(FlatBufferBuilder fbb) {
        int valueStart = fbb.createString(value);
        fbb.startTable(3);
        fbb.addOffset(0, valueStart, 0);
        fbb.addByte(1, Utils.toByteInverse(matchType), 0);
        fbb.addBoolean(2, ignoreCase, false);
        int root = fbb.endTable();
        fbb.finish(root);
        return root;
    }
}
