package app.rentatia.matcher;

import k2.Intrinsics;

import com.google.flatbuffers.FlatBufferBuilder;

public final class LongValue extends Value {

	public final long value;

	public LongValue(long value) {
		this.value = value;
	}

	@Override
	public final int serialize(FlatBufferBuilder fbb) {
		Intrinsics.e(fbb, "fbb");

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
