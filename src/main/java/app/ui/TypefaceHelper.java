/*
 * Static wrapper creating a Typeface from a family with the given weight and italic flag.
 */
package app.ui;

import android.graphics.Typeface;

public abstract class TypefaceHelper {

    public static Typeface createTypeface(Typeface family, int weight, boolean italic) {
        return Typeface.create(family, weight, italic);
    }
}
