/*
 * Static wrapper returning the PopupWindow's maximum available height for the given anchor view,
 * vertical offset and bottom-decoration flag.
 */
package app.ui;

import android.view.View;
import android.widget.PopupWindow;

public abstract class PopupCompat {

    public static int getMaxHeight(PopupWindow popupWindow, View anchorView, int verticalOffset, boolean ignoreBottomDecorations) {
        return popupWindow.getMaxAvailableHeight(anchorView, verticalOffset, ignoreBottomDecorations);
    }
}
