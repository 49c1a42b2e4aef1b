package app.rentatia.matcher;

import kotlin.jvm.internal.Intrinsics;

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
		Intrinsics.checkNotNullParameter(fbb, "fbb");
		fbb.startTable(1);
		fbb.addByte(0, this.value, 0);

		int root = fbb.endTable();
		fbb.finish(root);
		return root;
	}
}
