/*
 * Static wrapper that sets a view's tooltip to the given text.
 */
package app.ui;

import android.view.View;

public abstract class TooltipHelper {

    public static void setTooltip(View view, CharSequence text) {
        view.setTooltipText(text);
    }
}
