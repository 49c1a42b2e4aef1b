package app.log;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import a1.Policy;
import android.app.Application;
import android.util.Log;
import app.dispatch.FlagAction;
import app.rentatia.SchemaVersion;
import app.rentatia.Table;
import app.shell.*;
import app.support.CompatHelpers;
import buffers.TableBuilder;
import config.LogConfig;
import java.io.ByteArrayInputStream;
import java.util.*;
import java.util.function.Consumer;
import k1.c_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLog.LogItem;
import y0.ActionData;

@RunWith(RobolectricTestRunner.class)
public class LogShellTest {

    @Test
    public void logLines() {
        // Every message starts with the log tag and the calling thread's name.
        String pre = "[" + LogConfig.tag + "][" + Thread.currentThread().getName() + "] ";
        Exception t = new Exception("boom");
        String trace = "\n" + Log.getStackTraceString(t);
        // Clear first so that only this test's four entries are counted.
        ShadowLog.clear();
        c_2.b("hi");
        c_2.a("bad", t);
        // With 6 the entry is WARN and drops the trace; with 4 the trace is kept.
        c_2.e("w", t, 6);
        c_2.e("k", t, 4);
        List<LogItem> l = ShadowLog.getLogsForTag(LogConfig.tag);
        assertEquals(4, l.size());
        assertEquals(Log.DEBUG, l.get(0).type);
        assertEquals(pre + "hi", l.get(0).msg);
        assertEquals(Log.ERROR, l.get(1).type);
        assertEquals(pre + "bad" + trace, l.get(1).msg);
        assertEquals(Log.WARN, l.get(2).type);
        assertEquals(pre + "w", l.get(2).msg);
        assertEquals(pre + "k" + trace, l.get(3).msg);
    }

    @Test
    public void entryFormatAndMask() {
        List<Integer> old = LogConfig.elements;
        Application app = RuntimeEnvironment.getApplication();
        String pkg = "com.evrenia.unlockmilink";
        try {
            // The element list picks which prefixes an entry shows; an empty list leaves the bare
            // message.
            LogConfig.elements = List.of(1003, 1002, 1000);
            // Robolectric's app uid 12105 is user 0, hidden
            assertEquals("[" + pkg + "][T] m", new LogEntry("T", "th", "m", null, 0).toString());
            // The uid 1100005 divided by 100000 gives user 11, so the user prefix appears.
            shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(pkg).applicationInfo.uid = 11 * 100000 + 5;
            LogEntry e = new LogEntry("T", "th", "m", null, 0);
            assertEquals("[11][" + pkg + "][T] m", e.toString());
            // A redacted entry keeps only the tag.
            e.redacted = true;
            assertEquals("[T] m", e.toString());
            e.redacted = false;
            // A blank process name is dropped, while the user id stays.
            e.processName = " ";
            assertEquals("[11][T] m", e.toString());
            LogConfig.elements = List.of();
            assertEquals("m", e.toString());
        } finally {
            // elements is static, so it is restored even when an assertion fails.
            LogConfig.elements = old;
        }
        Exception t = new Exception();
        // Each mask bit blanks one field: 4 swaps the tag for LogConfig.tag, 8 the thread, 0x40
        // the message, 0x80 the throwable.
        assertEquals(LogConfig.tag, entry(t, 4).tag);
        assertEquals("", entry(t, 8).threadName);
        assertEquals("", entry(t, 0x40).message);
        assertNull(entry(t, 0x80).throwable);
        LogEntry e = entry(t, 0);
        assertEquals("X|th|m", e.tag + "|" + e.threadName + "|" + e.message);
        assertSame(t, e.throwable);
    }

    private static LogEntry entry(Throwable t, int mask) {
        return new LogEntry("X", "th", "m", t, mask);
    }

    @Test
    public void shellSession() throws Exception {
        // stdout and stderr are collected separately, one list entry per line.
        StreamPair s = run("echo a", "echo b >&2");
        assertEquals(List.of("a"), s.output);
        assertEquals(List.of("b"), s.error);
        // printf leaves no trailing newline, yet the partial line x is still delivered.
        s = run("printf x");
        assertEquals(List.of("x"), s.output);
        assertEquals(List.of(), s.error);
        // All 100 zero bytes are drained, so the next read hits end of stream.
        PipeStream ps = new PipeStream(new ByteArrayInputStream(new byte[100]));
        CompatHelpers.drainStream(ps);
        assertEquals(-1, ps.read());
    }

    private static StreamPair run(String... lines) throws Exception {
        Process p = new ProcessBuilder("sh").start();
        try {
            StreamPair s = new StreamPair();
            new ShellSession(new ArrayList<>(List.of(new CommandBlock(lines))), s).runCommands(
                    new OutputStreamSink(p.getOutputStream()),
                    new PipeStream(p.getInputStream()), new PipeStream(p.getErrorStream()));
            return s;
        } finally {
            // destroy runs even on failure, so no sh process outlives the test.
            p.destroy();
        }
    }

    @Test
    public void flagAction() {
        Iterator<String> values = List.of("a", "b", "a").iterator();
        FlagAction f = new FlagAction(Policy.DEFAULT) {
            @Override
            public Object createValue(ActionData data) {
                return values.next();
            }
        };
        ActionData d = new ActionData();
        // Three calls record a, b, a; the second a adds no new key.
        for (int i = 0; i < 3; i++) f.onReady(d);
        f.apply(d);
        assertEquals(Map.of("a", true, "b", true), d.flags);
        assertSame(Policy.DEFAULT, f.getPolicy());
    }

    @Test
    public void flatBuffers() {
        TableBuilder b = new TableBuilder();
        int[] kids = new int[2];
        for (int i = 0; i < 2; i++) {
            // Each child table has one int slot, holding 7 and then 8.
            b.startTable(1);
            b.addField(0, 7 + i);
            kids[i] = b.endTable();
        }
        int vec = b.createVectorOfTables(kids);
        b.startTable(1);
        b.addOffset(0, vec, 0); // slot 0
        b.finish(b.endTable());
        Table root = SchemaVersion.parse(b.dataBuffer());
        // All three accessors read slot 0 of a child, so child 1 gives 8 each way.
        assertEquals(7, root.getEntryAt(0).getVersion());
        assertEquals(8, root.getItemAt(1).getFlags());
        assertEquals(8, root.getChildAt(1).getVersion());
        // A table with no fields reads null children and zero scalars.
        Table empty = SchemaVersion.parse(build(x -> {}));
        assertNull(empty.getEntryAt(0));
        assertNull(empty.getItemAt(0));
        assertNull(empty.getChildAt(0));
        assertEquals(0, empty.getVersion() + empty.getFlags());

        // Kind 0 writes slot 5, while kinds 1 and 2 write slot 6.
        assertEquals("5=3;", fields(x -> new SchemaVersion(0).writeValue(x, 3)));
        assertEquals("6=3;", fields(x -> new SchemaVersion(1).writeValue(x, 3)));
        assertEquals("6=3;", fields(x -> new SchemaVersion(2).writeValue(x, 3)));
        SchemaVersion v = new SchemaVersion(0);
        assertEquals("0=0;", fields(v::writeZero));
        assertEquals("1=0;", fields(v::writeFirst));
        assertEquals("3=0;", fields(v::writeFourth));
        // These two write no int field, even with defaults forced.
        assertEquals("", fields(x -> { v.writeSecond(x); v.writeThird(x); }));
        // Kind 18 is stored as 0, while 17 and -1 are kept as given.
        assertEquals(0, new SchemaVersion(18, 0).kind);
        assertEquals(17, new SchemaVersion(17, 0).kind);
        assertEquals(-1, new SchemaVersion(-1).kind);
    }

    private static java.nio.ByteBuffer build(Consumer<TableBuilder> w) {
        TableBuilder b = new TableBuilder();
        b.forceDefaults(true); // so that written zeros show up
        b.startTable(8);
        w.accept(b);
        b.finish(b.endTable());
        return b.dataBuffer();
    }

    /** "slot=value;" for each present int field of the root table. */
    private static String fields(Consumer<TableBuilder> w) {
        Table t = SchemaVersion.parse(build(w));
        String s = "";
        for (int i = 0; i < 8; i++) {
            // The vtable holds 4 header bytes and then 2 bytes per slot, so slot 3 sits at 10.
            int o = t.offset(4 + 2 * i);
            if (o != 0) s += i + "=" + t.getInt(o) + ";";
        }
        return s;
    }
}
