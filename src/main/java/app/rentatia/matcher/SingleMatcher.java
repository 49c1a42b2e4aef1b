package app.rentatia.matcher;

import app.rentatia.SchemaVersion;
import app.rentatia.TypeI;

import kotlin.jvm.internal.Intrinsics;

import com.google.flatbuffers.FlatBufferBuilder;

import u0.BaseQuery;

/**
 * Wraps one optional ClassMatchTable in slot 1.
 */
public final class SingleMatcher extends BaseQuery {

	public ClassMatchTable matcher;

	@Override
	public final int serialize(FlatBufferBuilder fbb) {
		Intrinsics.checkNotNullParameter(fbb, "fbb");
		SchemaVersion field = TypeI.TYPE;

		int matcherStart = 0;
		ClassMatchTable value = this.matcher;

		if (value != null) {
			matcherStart = value.serialize(fbb);
		}

		fbb.startTable(2);
		fbb.addOffset(1, matcherStart, 0);
		byte flag = 0;

		// For code 4 the zero flag goes to slot 5, beyond the 2 slots declared; for any other code
		// it goes to slot 0.
		switch (field.kind) {
			case 4: {
				fbb.addOffset(5, flag, 0);
				break;
			}
			default: {
				fbb.addOffset(0, flag, 0);
			}
		}

		int root = fbb.endTable();
		fbb.finish(root);
		return root;
	}
}
