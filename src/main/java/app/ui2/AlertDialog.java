package app.ui2;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * A dialog of a title, a message with an edit field below it, and a row of two buttons. Each view
 * is built by ViewFactory or ContainerFactory when first used; all but the title start hidden.
 */
public class AlertDialog extends Dialog {
    public final Lazy title;
    public final Lazy textView;
    public final Lazy editText;
    public final Lazy lButton;
    public final Lazy rButton;
    public final Lazy container;

    public AlertDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context themed = getContext();
        title = LazyKt.lazy(new ViewFactory(themed, 4));
        textView = LazyKt.lazy(new ViewFactory(themed, 2));
        editText = LazyKt.lazy(new ViewFactory(themed, 0));
        lButton = LazyKt.lazy(new ViewFactory(themed, 1));
        rButton = LazyKt.lazy(new ViewFactory(themed, 3));
        container = LazyKt.lazy(new ContainerFactory(themed, this));
        LinearLayout root = new LinearLayout(themed);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView((TextView) title.getValue());
        root.addView((LinearLayout) container.getValue());
        LinearLayout buttons = new LinearLayout(themed);
        buttons.setPadding(0, 0, 0, util.CollectionCapacity.dp(themed, 20.0f));
        buttons.addView((Button) lButton.getValue());
        buttons.addView((Button) rButton.getValue());
        root.addView(buttons);
        setContentView(root);
    }

    @Override
    public void setTitle(CharSequence text) {
        ((TextView) title.getValue()).setText(text);
    }

    /** Shows the right button with the given text and click action. */
    public void setRButton(CharSequence text, View.OnClickListener listener) {
        Button button = (Button) rButton.getValue();
        button.setText(text);
        button.setOnClickListener(listener);
        button.setVisibility(View.VISIBLE);
    }
}
