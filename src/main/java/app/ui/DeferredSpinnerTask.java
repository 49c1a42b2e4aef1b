/*
 * Runnable that acts on an OptionSpinner's DropDownList popup when run, chosen by type. Type 1
 * hides the list selection and requests a layout. Every other type may show the spinner, and does
 * nothing when the popup is null.
 */
package app.ui;

import compat.FeatureFlags;
import compat.PopupHelper;
import compat.PopupUtils;

public final class DeferredSpinnerTask implements Runnable {

    public final int type;
    public final OptionSpinner optionSpinner;

    public DeferredSpinnerTask(OptionSpinner optionSpinner, int type) {
        this.type = type;
        this.optionSpinner = optionSpinner;
    }

    @Override
    public final void run() {
        int type = this.type;
        OptionSpinner spinner = this.optionSpinner;
        switch (type) {
            default:
                if (spinner.popup != null) {
                    PopupHelper helper = FeatureFlags.helper;
                    // The spinner is shown only when PopupUtils.isInputMethodSafe passes and the
                    // popup's count exceeds its child count; for example, 10 against 6 shows it,
                    // while 6 against 6 does nothing. Mode 2 is
                    // PopupWindow.INPUT_METHOD_NOT_NEEDED.
                    if (PopupUtils.isInputMethodSafe(spinner.popup) && spinner.popup.getCount() > spinner.popup.getChildCount() && spinner.popup.getChildCount() <= Integer.MAX_VALUE) {
                        spinner.popupWindow.setInputMethodMode(2);
                        spinner.show();
                    }
                }
                break;
            case 1:
                DropDownList popup = spinner.popup;
                if (popup != null) {
                    popup.setListSelectionHidden(true);
                    // The layout request follows the flag change so the hidden selection is
                    // applied on the next layout pass.
                    popup.requestLayout();
                }
        }
    }
}
