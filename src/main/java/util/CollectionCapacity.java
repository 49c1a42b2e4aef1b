package util;

import android.content.Context;

public abstract class CollectionCapacity {

    /**
     * Density-independent pixels to whole pixels for the context's display, rounded.
     */
    public static int dp(Context context, float value) {
        // At density 2.75, 3dp gives 8.25, which rounds to 8 pixels.
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }
}
