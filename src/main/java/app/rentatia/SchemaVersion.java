/*
 * Holds a kind code that picks which addField calls to make on a TableBuilder, and separately
 * parses a root Table out of a ByteBuffer. The two-argument constructor keeps kind only inside
 * 1..17 and otherwise stores 0, while the one-argument constructor stores any int unchanged. Each
 * write method then branches on kind, but only writeValue's branches differ: kind 0 sends the
 * value to field 5, all other kinds to field 6.
 */
package app.rentatia;

import buffers.TableBuilder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class SchemaVersion {

    /**
     * Switches the caller's buffer to little-endian, a change that stays on that buffer. It then
     * reads the int at the current position as an offset from that same position and starts the
     * Table there; for example, position 8 holding 12 starts the Table at 20.
     */
    public static Table parse(ByteBuffer bb) {
        var buf = new Table();
        bb.order(ByteOrder.LITTLE_ENDIAN);
        int i = bb.getInt(bb.position());
        buf.init(bb.position() + i, bb);
        return buf;
    }

    public int kind;

    public SchemaVersion(int kind) {
        this.kind = kind;
    }

    // kinds outside 1..17 fall back to 0
    public SchemaVersion(int kind, int marker) {
        // Both bounds are inclusive: kind 1 and kind 17 are kept, while 18, 0 or -1 are all stored
        // as 0.
        if (kind >= 1 && kind <= 17) {
            this.kind = kind;
        } else {
            this.kind = 0;
        }
    }

    public final void writeZero(TableBuilder builder) {
        switch(this.kind) {
            case 0:
                builder.addField(0, 0);
                break;
            case 1:
                builder.addField(0, 0);
                break;
            default:
                builder.addField(0, 0);
        }
    }

    public final void writeFirst(TableBuilder builder) {
        switch(this.kind) {
            case 0:
                builder.addField(1, 0);
                break;
            case 1:
                builder.addField(1, 0);
                break;
            default:
                builder.addField(1, 0);
        }
    }

    public final void writeSecond(TableBuilder builder) {
        switch(this.kind) {
            case 0:
                break;
            case 1:
                break;
            default:
                break;
        }
    }

    public final void writeThird(TableBuilder builder) {
        switch(this.kind) {
            case 0:
                break;
            case 1:
                break;
            default:
                break;
        }
    }

    public final void writeFourth(TableBuilder builder) {
        switch(this.kind) {
            case 0:
                builder.addField(3, 0);
                break;
            case 1:
                builder.addField(3, 0);
                break;
            default:
                builder.addField(3, 0);
        }
    }

    /**
     * For example, kind 4 with value 9 calls addField(6, 9), and kind 0 with value 9 calls
     * addField(5, 9).
     */
    public final void writeValue(TableBuilder builder, int value) {
        switch(this.kind) {
            case 0:
                builder.addField(5, value);
                break;
            case 1:
                builder.addField(6, value);
                break;
            default:
                builder.addField(6, value);
        }
    }
}
