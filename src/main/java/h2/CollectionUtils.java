package h2;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.collections.CollectionsKt;

public abstract class CollectionUtils {

    public static int[] toIntArray(Collection<Integer> values) {
        return CollectionsKt.toIntArray(values);
    }

    public static ArrayList toArrayList(Collection values) {
        return new ArrayList(values);
    }
}
