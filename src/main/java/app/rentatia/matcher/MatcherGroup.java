package app.rentatia.matcher;

import c3.MatchOptions;

import app.rentatia.SchemaVersion;
import app.rentatia.TypeG;

import h2.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.google.flatbuffers.FlatBufferBuilder;

import u0.BaseQuery;

/**
 * Serializes a list of single matchers and optional match options.
 */
public final class MatcherGroup extends BaseQuery {

	public List matchers;
	public MatchOptions options;

	@Override
	public final int serialize(FlatBufferBuilder fbb) {
		Intrinsics.checkNotNullParameter(fbb, "fbb");
		SchemaVersion field = TypeG.TYPE;
		List value = this.matchers;

		int matchersStart = 0;
		if (value != null) {
			ArrayList offsets = new ArrayList<>(value.size());

			for (SingleMatcher matcher : (List<SingleMatcher>) value) {

				// Missing entries are written as empty matchers.
				if (matcher == null) {
					matcher = new SingleMatcher();
				}

				offsets.add(matcher.serialize(fbb));

			}

			matchersStart = fbb.createVectorOfTables(CollectionUtils.toIntArray(offsets));
		}

		int optionsStart = 0;
		MatchOptions options = this.options;

		if (options != null) {
			optionsStart = options.serialize(fbb);
		}

		fbb.startTable(2);
		fbb.addOffset(1, optionsStart, 0);

		// For code 4 the matchers go to slot 4, outside the 2 declared slots; for any other code
		// they go to slot 0.
		switch (field.kind) {

			case 4: {
				fbb.addOffset(4, matchersStart, 0);
				break;
			}

			default: {
				fbb.addOffset(0, matchersStart, 0);
			}
		}

		int root = fbb.endTable();
		fbb.finish(root);
		return root;
	}
}
