/*
 * Item-selection listener whose method value picks the target behind init. With method 0, init is
 * an OptionSpinner, and a real selection makes its popup's list selection visible again. Any other
 * method casts init to SearchView and passes the position to l. onNothingSelected does nothing.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.SearchView;

public final class SelectionListener implements AdapterView.OnItemSelectedListener {

    public final int method;
    public final Object init;

    public SelectionListener(int method, Object init) {
        this.method = method;
        this.init = init;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        int method = this.method;
        Object target = this.init;
        switch (method) {
            // init must be a SearchView here, or the cast throws ClassCastException.
            default:
                ((SearchView) target).l(position);
                break;
            case 0:
                // -1 equals AdapterView.INVALID_POSITION, and in that case the selection is left
                // hidden.
                if (position != -1) {
                    DropDownList popup = ((OptionSpinner) target).popup;
                    if (popup != null) {
                        popup.setListSelectionHidden(false);
                    }
                }
        }

    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
    }
}
