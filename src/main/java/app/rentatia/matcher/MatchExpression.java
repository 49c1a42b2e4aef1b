package app.rentatia.matcher;

import c3.ClassMatcher;

import schema.ElementType;

import app.rentatia.TypeC;

import kotlin.jvm.internal.Intrinsics;

import com.google.flatbuffers.FlatBufferBuilder;

import u0.BaseQuery;

/**
 * Combines a class matcher, two class-match tables and two matcher lists into one table; null
 * members become offset 0.
 */
public final class MatchExpression extends BaseQuery {

    public ClassMatcher className;
    public ClassMatchTable typeMatcher;
    public ClassMatchTable valueMatcher;
	public MatcherList leftMatcher;
	public MatcherList rightMatcher;

	@Override
	public final int serialize(FlatBufferBuilder fbb) {
		Intrinsics.checkNotNullParameter(fbb, "fbb");
		ElementType field = TypeC.TYPE;

		// Every child is built before the table starts, in the order given.
		ClassMatcher className = this.className;
		int classNameStart = className != null ? className.serialize(fbb) : 0;

		ClassMatchTable typeMatcher = this.typeMatcher;
		int typeMatcherStart = typeMatcher != null ? typeMatcher.serialize(fbb) : 0;

		ClassMatchTable valueMatcher = this.valueMatcher;
		int valueMatcherStart = valueMatcher != null ? valueMatcher.serialize(fbb) : 0;

		MatcherList leftMatcher = this.leftMatcher;
		int leftMatcherStart = leftMatcher != null ? leftMatcher.serialize(fbb) : 0;

		MatcherList rightMatcher = this.rightMatcher;
		int rightMatcherStart = rightMatcher != null ? rightMatcher.serialize(fbb) : 0;

		fbb.startTable(7);
		fbb.addOffset(6, rightMatcherStart, 0);
		fbb.addOffset(5, leftMatcherStart, 0);
		field.write(fbb, 0);
		fbb.addOffset(3, valueMatcherStart, 0);
		fbb.addOffset(2, typeMatcherStart, 0);

		// Kind 14 writes slot 2 and every other kind writes slot 1 as zero; slot 2 may already
		// hold the type matcher.
		switch (field.kind) {
			case 14:
				fbb.addOffset(2, 0, 0);
				break;
			default:
				fbb.addOffset(1, 0, 0);
				break;
		}

		fbb.addOffset(0, classNameStart, 0);
		int root = fbb.endTable();
		fbb.finish(root);
		return root;
	}
}
