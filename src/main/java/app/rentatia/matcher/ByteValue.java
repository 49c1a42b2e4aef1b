package app.rentatia.matcher;

import k2.Intrinsics;

import n0.FlatBufferBuilder;

/**
 * Stores one byte in slot 0.
 */
public final class ByteValue extends Value {

	public final byte value;

	public ByteValue(byte value) {
		this.value = value;
	}

	@Override
	public final int serialize(FlatBufferBuilder fbb) {
		Intrinsics.e(fbb, "fbb");
		fbb.p(1);
		fbb.c(0, this.value);

		int root = fbb.i();
		fbb.k(root);
		return root;
	}
}
