package rescompat;

import android.content.res.TypedArray;

public abstract class TypedArrayTypes {
    /**
     * The TypedValue type of the entry at index, such as 1 for a reference.
     */
    public static int getType(TypedArray array, int index) {
        return array.getType(index);
    }
}
