package compat;

import android.view.View;

public abstract class PopupUtils {
    /**
     * True while the popup's view is attached to a window, so it can be shown again.
     */
    public static boolean isInputMethodSafe(View popup) {
        return popup.isAttachedToWindow();
    }
}
