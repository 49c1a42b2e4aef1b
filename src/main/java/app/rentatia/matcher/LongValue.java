package app.rentatia.matcher;

import kotlin.jvm.internal.Intrinsics;

import com.google.flatbuffers.FlatBufferBuilder;

public final class LongValue extends Value {

	public final long value;

	public LongValue(long value) {
		this.value = value;
	}

	@Override
	public final int serialize(FlatBufferBuilder fbb) {
		Intrinsics.checkNotNullParameter(fbb, "fbb");

		fbb.startTable(1);
		// A value of 0L is skipped, leaving slot 0 absent.
		long value = this.value;

		if (value != 0L) {
			fbb.addLong(value);
			fbb.slot(0);
		}

		int root = fbb.endTable();
		fbb.finish(root);
		return root;
	}
}
