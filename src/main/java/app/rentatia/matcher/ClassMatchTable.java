package app.rentatia.matcher;

import app.util.Utils;

import c3.ClassMatcher;

import schema.ElementType;

import app.rentatia.TypeB;

import h2.CollectionUtils;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import com.google.flatbuffers.FlatBufferBuilder;

import u0.BaseQuery;

/**
 * Holds one class matcher and an optional list of them; a null member is written as offset 0.
 */
public final class ClassMatchTable extends BaseQuery {

    public ClassMatcher classMatch;
    public ArrayList classMatches;

    @Override
    public final int serialize(FlatBufferBuilder fbb) {
        Intrinsics.checkNotNullParameter(fbb, "fbb");
        ElementType field = TypeB.TYPE;

        ClassMatcher match = this.classMatch;
        // Nested objects are built before the table is started, because a table cannot be built
        // while another is open.
        int classMatchStart = match != null ? match.serialize(fbb) : 0;

        ArrayList matches = this.classMatches;
        int matchesStart;

        if (matches != null) {
            ArrayList offsets = new ArrayList<>(matches.size());

            for (ClassMatcher matcher : (ArrayList<ClassMatcher>) matches) {
                offsets.add(matcher.serialize(fbb));
            }

            matchesStart = fbb.createVectorOfTables(CollectionUtils.toIntArray(offsets));
        } else {
            matchesStart = 0;
        }

        fbb.startTable(9);
        int kind = field.kind;

        // Kind 10 puts the list in slot 4 and every other kind puts it in slot 8.
        switch (kind) {
            case 10:
                fbb.addOffset(4, matchesStart, 0);
                break;
            default:
                fbb.addOffset(8, matchesStart, 0);
        }

        fbb.addOffset(7, 0, 0);
        fbb.addOffset(6, 0, 0);
        field.write(fbb, 0);
        fbb.addOffset(4, 0, 0);
        fbb.addOffset(3, 0, 0);

        // Kind 14 writes slot 2 and every other kind writes slot 1 as zero, before slot 1 gets the
        // class match.
        switch (kind) {
            case 14:
                fbb.addOffset(2, 0, 0);
                break;
            default:
                fbb.addOffset(1, 0, 0);
        }

        fbb.addOffset(1, classMatchStart, 0);
        fbb.addOffset(0, 0, 0);

        int root = fbb.endTable();
        fbb.finish(root);
        return root;
    }

	public final void setClassMatch(String className,
								final int matchType,
								boolean uppercase	) {
		Intrinsics.checkNotNullParameter(className, "className");
		// Throws NullPointerException only when matchType is 0.
		Utils.throwParameterNull(matchType, "matchType");

		this.classMatch = new ClassMatcher(className, matchType, uppercase);
	}

	/**
	 * Builds one matcher for each name; with no names the list is empty rather than null.
	 */
	public final void setClassMatches(String ... names) {
		ArrayList matches = new ArrayList<>(names.length);

		for (String name : names) {
			matches.add(new ClassMatcher(name));
		}

		this.classMatches = CollectionUtils.toArrayList(matches);
	}
}
