package app.rentatia.matcher;

import k2.Intrinsics;

import com.google.flatbuffers.FlatBufferBuilder;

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
		fbb.startTable(1);
		fbb.addByte(0, this.value, 0);

		int root = fbb.endTable();
		fbb.finish(root);
		return root;
	}
}
