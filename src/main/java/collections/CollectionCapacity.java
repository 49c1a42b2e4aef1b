package collections;

import kotlin.collections.MapsKt;

public abstract class CollectionCapacity {

    /**
     * The hash capacity that holds expectedSize entries without a resize.
     */
    public static int mapCapacity(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}
