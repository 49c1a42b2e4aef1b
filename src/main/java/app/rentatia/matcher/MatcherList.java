package app.rentatia.matcher;

import app.rentatia.SchemaVersion;
import app.rentatia.TypeH;

import h2.CollectionUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.google.flatbuffers.FlatBufferBuilder;

import u0.BaseQuery;

/**
 * Serializes ClassQuery items as a vector in slot 0.
 */
public final class MatcherList extends BaseQuery {
    
	public List items;

	@Override
	public final int serialize(FlatBufferBuilder fbb) {
		Intrinsics.checkNotNullParameter(fbb, "fbb");
		SchemaVersion field = TypeH.TYPE;
		List value = this.items;
		int itemsStart = 0;

		if (value != null) {
			ArrayList offsets = new ArrayList<>(value.size());
			Iterator iterator = value.iterator();

			while (iterator.hasNext()) {
				// An element that is not a ClassQuery throws ClassCastException.
				ClassQuery query = (ClassQuery) iterator.next();
				offsets.add(query.serialize(fbb));
			}

			itemsStart = fbb.createVectorOfTables(CollectionUtils.toIntArray(offsets));
		}

		fbb.startTable(3);
		fbb.addOffset(2, 0, 0);
		fbb.addOffset(0, itemsStart, 0);
		byte andVersion = 0;

		// Both branches write the same byte to slot 1, so the code has no effect on the output.
		switch (field.kind) {
			case 7: {
				fbb.addByte(1, andVersion, 0);
				break;
			}
			default: {
				fbb.addByte(1, andVersion, 0);
			}
		}

		int itemsVector = fbb.endTable();
		fbb.finish(itemsVector);
		return itemsVector;
	}
}
