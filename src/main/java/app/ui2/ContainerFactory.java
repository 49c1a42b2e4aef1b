package app.ui2;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import functions.Factory;
import kotlin.jvm.internal.Lambda;
import widget.EditView;

/**
 * Stacks the dialog's message text above its edit field in one vertical column.
 */
public final class ContainerFactory extends Lambda implements Factory {
    public final Context context;
    public final AlertDialog dialog;

    public ContainerFactory(Context context, AlertDialog alertDialog) {
        super(0);
        this.context = context;
        this.dialog = alertDialog;
    }

    @Override
    public final Object create() {
        LinearLayout root = new LinearLayout(this.context);
        root.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        // Orientation 1 is LinearLayout.VERTICAL; the order of addView calls sets the
        // top-to-bottom order.
        root.setOrientation(1);
        AlertDialog alertDialog = this.dialog;
        root.addView((TextView) alertDialog.textView.getValue());
        root.addView((EditView) alertDialog.editText.getValue());
        return root;
    }
}
