package app.rentatia.matcher;

import k2.Intrinsics;

import n0.FlatBufferBuilder;

public final class LongValue extends Value {

	public final long value;

	public LongValue(long value) {
		this.value = value;
	}

	@Override
	public final int serialize(FlatBufferBuilder fbb) {
		Intrinsics.e(fbb, "fbb");

		fbb.p(1);
		// A value of 0L is skipped, leaving slot 0 absent.
		long value = this.value;

		if (value != 0L) {
			fbb.d(value);
			fbb.o(0);
		}

		int root = fbb.i();
		fbb.k(root);
		return root;
	}
}
