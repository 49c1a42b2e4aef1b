package app.rentatia.matcher;

import kotlin.jvm.internal.Intrinsics;

import com.google.flatbuffers.FlatBufferBuilder;

public final class ShortValue extends Value {

	public final short value;

	public ShortValue(short value) {
		this.value = value;
	}

	@Override
	public final int serialize(FlatBufferBuilder fbb) {
		Intrinsics.checkNotNullParameter(fbb, "fbb");

		fbb.startTable(1);
		// A value of 0 is skipped, leaving slot 0 absent.
		short value = this.value;

		if (value != 0) {
			fbb.addShort(value);
			fbb.slot(0);
		}

		int root = fbb.endTable();
		fbb.finish(root);
		return root;
	}
}
