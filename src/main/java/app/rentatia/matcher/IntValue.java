package app.rentatia.matcher;

import kotlin.jvm.internal.Intrinsics;

import com.google.flatbuffers.FlatBufferBuilder;

public final class IntValue extends Value {

	public final int value;

	public IntValue(int value) {
		this.value = value;
	}

	@Override
	public final int serialize(FlatBufferBuilder fbb) {
		Intrinsics.checkNotNullParameter(fbb, "fbb");
		fbb.startTable(1);
		// A value of 0 is not written, so slot 0 is left absent.
		int value = this.value;

		if (value != 0) {
			fbb.prep(4, 0);
			fbb.putInt(value);
			fbb.slot(0);
		}

		int root = fbb.endTable();
		fbb.finish(root);
		return root;
	}
}
