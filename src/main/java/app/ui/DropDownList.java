package app.ui;

import android.content.Context;
import android.widget.ListView;

/**
 * A popup's list; while its selection is hidden it acts as in touch mode, so no selector shows.
 */
public class DropDownList extends ListView {
    public boolean listSelectionHidden;

    public DropDownList(Context context) {
        super(context);
    }

    public void setListSelectionHidden(boolean hidden) {
        listSelectionHidden = hidden;
    }

    @Override
    public boolean isInTouchMode() {
        return listSelectionHidden || super.isInTouchMode();
    }
}
