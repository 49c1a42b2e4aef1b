package app.rentatia.matcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.module.ModuleSetupBlock;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.google.flatbuffers.FlatBufferBuilder;

import org.junit.Test;

import u0.BaseQuery;

public class QueryTest {

    /** A table read back by slot. */
    static final class T extends Table {
        static T of(BaseQuery query) {
            FlatBufferBuilder fbb = new FlatBufferBuilder();
            query.serialize(fbb);
            // sizedByteArray holds only the written bytes; FlatBuffers data is little-endian, but
            // wrap defaults to big-endian.
            ByteBuffer bb = ByteBuffer.wrap(fbb.sizedByteArray()).order(ByteOrder.LITTLE_ENDIAN);
            // The first four bytes hold the root table's offset from the buffer start.
            return at(bb.getInt(0), bb);
        }

        static T at(int position, ByteBuffer bb) {
            T table = new T();
            table.__reset(position, bb);
            return table;
        }

        int pos(int slot) {
            // A vtable entry of 0 means the slot is absent.
            int offset = __offset(4 + 2 * slot);
            // Returns an absolute position, so callers can read scalars straight from bb.
            return offset == 0 ? -1 : offset + bb_pos;
        }

        T t(int slot) {
            return pos(slot) < 0 ? null : at(__indirect(pos(slot)), bb);
        }

        List<T> ts(int slot) {
            List<T> list = new ArrayList<>();
            // __vector and __vector_len add bb_pos themselves, hence the minus; each element is a
            // 4-byte offset; an absent slot gives an empty list.
            for (int i = 0; pos(slot) >= 0 && i < __vector_len(pos(slot) - bb_pos); i++) {
                list.add(at(__indirect(__vector(pos(slot) - bb_pos) + 4 * i), bb));
            }
            return list;
        }

        String s(int slot) {
            return __string(pos(slot));
        }

        ByteBuffer buffer() {
            return bb;
        }

        int b(int slot) {
            // An absent slot reads as 0, the FlatBuffers default.
            return pos(slot) < 0 ? 0 : bb.get(pos(slot));
        }
    }

    @Test
    public void writesTheMemberSearchQuery() {
        ClassQuery query = new ClassQuery();
        new ModuleSetupBlock(1, QueryTest.class).invoke(query);
        MatcherList methods = new MatcherList();
        methods.items = List.of(query);
        T method = T.of(methods).ts(0).get(0);
        assertEquals(-1, method.pos(0));
        T declaringClass = method.t(2).t(1);
        assertEquals(QueryTest.class.getName(), declaringClass.s(0));
        assertEquals(4, declaringClass.b(1));
        assertEquals("boolean", method.t(3).t(1).s(0));
        T parameters = method.t(4);
        assertEquals(-1, parameters.pos(0));
        assertEquals(0, parameters.t(1).b(0) + parameters.t(1).b(1));
        List<T> usingFields = method.ts(8);
        assertEquals(1, usingFields.size());
        assertEquals("IS_TABLET", usingFields.get(0).t(0).t(0).s(0));
        assertEquals("miui.os.Build", usingFields.get(0).t(0).t(2).t(1).s(0));
        // Slots never set are left out of the table.
        for (int slot : new int[]{5, 7, 9, 10}) {
            assertEquals(-1, method.pos(slot));
        }
    }

    @Test
    public void writesMatchTypesAndIgnoreCase() {
        for (int type = 1; type <= 5; type++) {
            T matcher = T.of(new c3.ClassMatcher("v", type, true));
            assertEquals("v", matcher.s(0));
            // Match types 1 to 5 are stored as bytes 0 to 4, and ignoreCase true as 1.
            assertEquals(type - 1, matcher.b(1));
            assertEquals(1, matcher.b(2));
        }
        // ignoreCase defaults to false, stored as 0.
        assertEquals(0, T.of(new c3.ClassMatcher("v")).b(2));
        // Type 6 has no byte and fails with NullPointerException.
        assertThrows(NullPointerException.class, () -> T.of(new c3.ClassMatcher("v", 6, false)));
        ClassMatchTable table = new ClassMatchTable();
        // Type 0 is rejected as well, with matchType named in the message.
        assertTrue(assertThrows(NullPointerException.class, () -> table.setClassMatch("x", 0, false)).getMessage().contains("matchType"));
        table.setClassMatches();
        // An empty list still writes an empty vector, so slot 8 is present.
        assertTrue(T.of(table).pos(8) >= 0 && T.of(table).ts(8).isEmpty());
        table.setClassMatches("a", "b");
        assertEquals("b", T.of(table).ts(8).get(1).s(0));
    }

    @Test
    public void writesParametersAnnotationsStringsAndNumbers() {
        SingleMatcher typed = new SingleMatcher();
        typed.matcher = new ClassMatchTable();
        typed.matcher.setClassMatch("int", 5, false);
        MatcherGroup parameters = new MatcherGroup();
        // A null matcher yields an entry with no slot 1.
        parameters.matchers = Arrays.asList(null, typed);
        parameters.options = new c3.MatchOptions();
        parameters.options.min = 1;
        parameters.options.max = 2;
        EntryListTable annotation = new EntryListTable();
        annotation.entries = new ArrayList<>(List.of(new c3.ClassMatcher("Keep")));
        MatcherListTable annotations = new MatcherListTable();
        annotations.matchers = List.of(annotation);
        ClassQuery query = new ClassQuery();
        query.e = parameters;
        query.f = annotations;
        query.g("first", "second");
        query.i = new ArrayList<>();
        for (BaseQuery value : List.of(new IntValue(5), new LongValue(0))) {
            c3.b_2 number = new c3.b_2();
            number.a = value;
            // The list size plus 3 gives types 3 and then 4.
            number.b = query.i.size() + 3;
            query.i.add(number);
        }
        T method = T.of(query);

        List<T> each = method.t(4).ts(0);
        assertEquals(-1, each.get(0).pos(1));
        assertEquals("int", each.get(1).t(1).t(1).s(0));
        T count = method.t(4).t(1);
        assertEquals(1, count.buffer().getInt(count.pos(0)));
        assertEquals(2, count.buffer().getInt(count.pos(1)));
        assertEquals("Keep", method.t(5).ts(0).get(0).ts(4).get(0).s(0));
        assertEquals("second", method.ts(7).get(1).s(0));
        int types = method.pos(9);
        // Slot 9 is a byte vector: follow its offset to the 4-byte length, then read bytes 3 and
        // 4.
        assertEquals(Arrays.asList(3, 4), Arrays.asList((int) method.buffer().get(types + method.buffer().getInt(types) + 4), (int) method.buffer().get(types + method.buffer().getInt(types) + 5)));
        List<T> values = method.ts(10);
        assertEquals(5, values.get(0).buffer().getInt(values.get(0).pos(0)));
        // LongValue(0) leaves its slot out, like the other zero scalars.
        assertEquals(-1, values.get(1).pos(0));
    }

    @Test
    public void writesEachScalarValueUnlessZero() {
        assertEquals(7, T.of(new ByteValue((byte) 7)).b(0));
        T shortValue = T.of(new ShortValue((short) 300));
        assertEquals(300, shortValue.buffer().getShort(shortValue.pos(0)));
        T floatValue = T.of(new FloatValue(1.5f));
        assertEquals(1.5f, floatValue.buffer().getFloat(floatValue.pos(0)), 0f);
        T doubleValue = T.of(new DoubleValue(2.25));
        assertEquals(2.25, doubleValue.buffer().getDouble(doubleValue.pos(0)), 0.0);
        T longValue = T.of(new LongValue(1L << 40));
        assertEquals(1L << 40, longValue.buffer().getLong(longValue.pos(0)));
        // Zero equals the default, so no field is written.
        for (BaseQuery zero : List.of(new ShortValue((short) 0), new IntValue(0), new FloatValue(0f), new DoubleValue(0.0))) {
            assertEquals(-1, T.of(zero).pos(0));
        }
        FieldMatcherTable usingField = new FieldMatcherTable();
        // A FieldMatcherTable without a matcher refuses to serialize.
        assertEquals("UsingFieldMatcher matcher not set", assertThrows(IllegalArgumentException.class, () -> T.of(usingField)).getMessage());
        assertFalse(T.of(new MatcherList()).pos(0) >= 0);
    }
}
