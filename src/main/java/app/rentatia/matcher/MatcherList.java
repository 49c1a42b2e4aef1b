package app.rentatia.matcher;

import app.rentatia.SchemaVersion;
import app.rentatia.TypeH;

import h2.CollectionUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import k2.Intrinsics;

import n0.FlatBufferBuilder;

import u0.BaseQuery;

/**
 * Serializes ClassQuery items as a vector in slot 0.
 */
public final class MatcherList extends BaseQuery {
    
	public List items;

	@Override
	public final int serialize(FlatBufferBuilder fbb) {
		Intrinsics.e(fbb, "fbb");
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

			itemsStart = fbb.h(CollectionUtils.toIntArray(offsets));
		}

		fbb.p(3);
		fbb.f(2, 0);
		fbb.f(0, itemsStart);
		byte andVersion = 0;

		// Both branches write the same byte to slot 1, so the code has no effect on the output.
		switch (field.kind) {
			case 7: {
				fbb.c(1, andVersion);
				break;
			}
			default: {
				fbb.c(1, andVersion);
			}
		}

		int itemsVector = fbb.i();
		fbb.k(itemsVector);
		return itemsVector;
	}
}
