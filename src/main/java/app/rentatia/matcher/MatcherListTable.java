package app.rentatia.matcher;

import schema.ElementType;

import app.rentatia.TypeE;

import h2.CollectionUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.google.flatbuffers.FlatBufferBuilder;

import u0.BaseQuery;

/**
 * Serializes a list of EntryListTable items as a vector.
 */
public final class MatcherListTable extends BaseQuery {

	public List matchers;

	@Override
	public final int serialize(FlatBufferBuilder fbb) {
		Intrinsics.checkNotNullParameter(fbb, "fbb");
		ElementType field = TypeE.TYPE;
		List value = this.matchers;

		int matchersStart = 0;

		if (value != null) {
			ArrayList offsets = new ArrayList<>(value.size());
			Iterator iterator = value.iterator();

			while (iterator.hasNext()) {
				// A non-EntryListTable element throws ClassCastException.
				EntryListTable entryList = (EntryListTable) iterator.next();
				offsets.add(entryList.serialize(fbb));
			}

			matchersStart = fbb.createVectorOfTables(CollectionUtils.toIntArray(offsets));
		}

		// Declares 3 slots; the matchers go where the field writer puts them.
		fbb.startTable(3);
		fbb.addOffset(2, 0, 0);
		field.write(fbb, matchersStart);
		fbb.addByte(1, (byte) 0, 0);

		int root = fbb.endTable();
		fbb.finish(root);
		return root;
	}
}
