package app.rentatia.matcher;

import k2.Intrinsics;

import n0.FlatBufferBuilder;

public final class ShortValue extends Value {

	public final short value;

	public ShortValue(short value) {
		this.value = value;
	}

	@Override
	public final int serialize(FlatBufferBuilder fbb) {
		Intrinsics.e(fbb, "fbb");

		fbb.p(1);
		// A value of 0 is skipped, leaving slot 0 absent.
		short value = this.value;

		if (value != 0) {
			fbb. g (value);
			fbb.o(0);
		}

		int root = fbb.i();
		fbb.k(root);
		return root;
	}
}
