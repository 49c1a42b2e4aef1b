/*
 * Reads a table from a ByteBuffer, where every accessor asks offset(4) for its field and treats a
 * result of 0 as absent. The three element getters index a vector of 4-byte entries, follow the
 * chosen entry through indirect, and start a new Table on the same buffer, returning null when the
 * field is absent. The two int getters return 0 in that case.
 */
package app.rentatia;

import buffers.TableBase;

public final class Table extends TableBase {

    public final Table getEntryAt(int j) {
        Table __obj = new Table();
        int o = this.offset(4);
        if (o != 0) {
            // Entry j lies j * 4 bytes past the vector start; for example, j = 3 reads 12 bytes
            // in.
            int index = this.vector(o) + j * 4;
            index = this.indirect(index);
            __obj.init(index, bb);
        } else {
            __obj = null;
        }

        return __obj;
    }

    public final Table getItemAt(int j) {
        Table __obj = new Table();
        int o = this.offset(4);
        if (o != 0) {
            int index = this.vector(o) + j * 4;
            index = this.indirect(index);
            __obj.init(index, bb);
        } else {
            __obj = null;
        }

        return __obj;
    }

    public final int getVersion() {
        int o = this.offset(4);
        return o != 0 ? this.getInt(o) : 0;
    }

    public final int getFlags() {
        int o = this.offset(4);
        return o != 0 ? this.getInt(o) : 0;
    }

    public final Table getChildAt(int j) {
        Table __obj = new Table();
        int o = this.offset(4);
        if (o != 0) {
            int index = this.vector(o) + j * 4;
            index = this.indirect(index);
            __obj.init(index, bb);
        } else {
            __obj = null;
        }

        return __obj;
    }
}
