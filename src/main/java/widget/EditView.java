package widget;

import android.content.Context;
import android.widget.EditText;

/**
 * The dialogs' edit field.
 */
public class EditView extends EditText {
    /**
     * LayoutInflater needs a (Context, AttributeSet) constructor, so this view can't be inflated
     * from XML.
     */
    public EditView(Context context) {
        super(context);
    }
}
