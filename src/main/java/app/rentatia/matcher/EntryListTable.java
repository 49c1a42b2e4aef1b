package app.rentatia.matcher;

import c3.ClassMatcher;

import schema.ElementType;

import app.rentatia.ActionType;

import h2.CollectionUtils;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import com.google.flatbuffers.FlatBufferBuilder;

import u0.BaseQuery;

/**
 * Serializes a list of class matchers as a vector field inside a table.
 */
public final class EntryListTable extends BaseQuery {

    public ArrayList entries;

    @Override
    public final int serialize(FlatBufferBuilder fbb) {
        Intrinsics.checkNotNullParameter(fbb, "fbb");
        ElementType field = ActionType.TYPE;
        ArrayList value = this.entries;

        int entriesStart;
        if (value != null) {
            // Child tables must be finished before the table is started, so they are serialized
            // first.
            ArrayList offsets = new ArrayList<>(value.size());
            for (ClassMatcher matcher : (ArrayList<ClassMatcher>) value) {
                offsets.add(matcher.serialize(fbb));
            }

            entriesStart = fbb.createVectorOfTables(CollectionUtils.toIntArray(offsets));
        } else {
            // An offset of 0 marks the entries field as absent.
            entriesStart = 0;
        }

        fbb.startTable(9);

        // The slot that holds the entries depends on the field kind: kind 10 writes slot 4 and
        // every other kind writes slot 8, so the table declares 9 slots.
        switch (field.kind) {
            case 10:
                fbb.addOffset(4, entriesStart, 0);
                break;
            default:
                fbb.addOffset(8, entriesStart, 0);
        }

        fbb.addOffset(3, 0, 0);
        fbb.addOffset(1, 0, 0);
        fbb.addOffset(0, 0, 0);
        fbb.addByte(2, (byte) 0, 0);

        int root = fbb.endTable();
        fbb.finish(root);
        return root;
    }
}
