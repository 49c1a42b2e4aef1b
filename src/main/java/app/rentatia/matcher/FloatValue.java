package app.rentatia.matcher;

import kotlin.jvm.internal.Intrinsics;

import com.google.flatbuffers.FlatBufferBuilder;

public final class FloatValue extends Value {

	public final float value;

	public FloatValue(float value) {
		this.value = value;
	}

	@Override
	public final int serialize(FlatBufferBuilder fbb) {
		Intrinsics.checkNotNullParameter(fbb, "fbb");
		fbb.startTable(1);
		// A value of 0.0f is skipped, leaving slot 0 absent.
		float value = this.value;

		if (value != 0.0f) {
			fbb.prep(4, 0);
			// The position moves back 4 bytes before the float is written.
			fbb.putFloat(value);
			fbb.slot(0);
		}

		int root = fbb.endTable();
		fbb.finish(root);
		return root;
	}
}
