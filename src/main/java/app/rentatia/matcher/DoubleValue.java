package app.rentatia.matcher;

import kotlin.jvm.internal.Intrinsics;

import com.google.flatbuffers.FlatBufferBuilder;

public final class DoubleValue extends Value {

	public final double value;

	public DoubleValue(double value) {
		this.value = value;
	}

	@Override
	public final int serialize(FlatBufferBuilder fbb) {
		Intrinsics.checkNotNullParameter(fbb, "fbb");
		fbb.startTable(1);
		// A value of 0.0 is not written, so slot 0 is left absent.
		double value = this.value;

		if (value != 0.0) {
			fbb.prep(8, 0);
			// The position moves back 8 bytes before the double is written, after the space for it
			// has been made.
			fbb.putDouble(value);
			fbb.slot(0);
		}

		int root = fbb.endTable();
		fbb.finish(root);
		return root;
	}
}
