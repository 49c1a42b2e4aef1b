package app.rentatia.matcher;

import kotlin.jvm.internal.Intrinsics;

import com.google.flatbuffers.FlatBufferBuilder;

import u0.BaseQuery;

/**
 * Holds one required match expression.
 */
public final class FieldMatcherTable extends BaseQuery {

	public MatchExpression fieldMatcher;

	@Override
	public final int serialize(FlatBufferBuilder fbb) {
		Intrinsics.checkNotNullParameter(fbb, "fbb");
		MatchExpression matcher = this.fieldMatcher;

		// The expression is required, so a missing one throws before anything is written.
		if (matcher == null) {
			throw new IllegalArgumentException("UsingFieldMatcher matcher not set");
		}

		int matcherStart = matcher.serialize(fbb);
		fbb.startTable(2);
		fbb.addOffset(0, matcherStart, 0);
		fbb.addByte(1, (byte) 0, 0);

		int root = fbb.endTable();
		fbb.finish(root);
		return root;
	}
}
