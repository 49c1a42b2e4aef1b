package app.ui2;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrenia.unlockmilink.R;

import functions.Factory;
import kotlin.jvm.internal.Lambda;
import util.CollectionCapacity;
import widget.EditView;

/**
 * Builds one dialog view per kind: 0 edit field, 1 left button, 3 right button, 2 message text,
 * any other value a title text.
 */
public final class ViewFactory extends Lambda implements Factory {
    public final int kind;
    public final Context context;

    public ViewFactory(Context context, int kind) {
        super(0);
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object create() {
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the 20 below is scaled by the user's font size.
        int unit = 2;
        int kind = this.kind;
        Context context = this.context;
        switch (kind) {
            case 0:
                final Context editContext = context;
                EditView materialEditText = new EditView(editContext);
                int marginTop = CollectionCapacity.dp(editContext, 10.0f);
                // -1 is MATCH_PARENT and -2 is WRAP_CONTENT.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                layoutParams.setMargins(CollectionCapacity.dp(editContext, 30.0f), marginTop, CollectionCapacity.dp(editContext, 30.0f), 0);
                materialEditText.setLayoutParams(layoutParams);
                materialEditText.setTextSize(unit, 20.0f);
                materialEditText.setTextColor(editContext.getColor(R.color.whiteText));
                // 16 is Gravity.CENTER_VERTICAL.
                materialEditText.setGravity(16);
                int paddingHorizontal = CollectionCapacity.dp(editContext, 20.0f);
                materialEditText.setPadding(paddingHorizontal, CollectionCapacity.dp(editContext, 15.0f), paddingHorizontal, CollectionCapacity.dp(editContext, 15.0f));
                materialEditText.setBackground(editContext.getDrawable(R.drawable.editview_background));
                materialEditText.setSingleLine(true);
                materialEditText.setHintTextColor(editContext.getColor(R.color.hintText));
                // 8 is View.GONE; the field takes no space until something makes it visible.
                materialEditText.setVisibility(8);
                return materialEditText;
            case 1:
                // Kinds 1 and 3 share createButton, which tells them apart by kind again.
                return createButton();
            case 2:
                return createTextView();
            case 3:
                return createButton();
            default:
                // Kind 2 and every unknown kind go to createTextView; only 2 gets the message
                // style.
                return createTextView();
        }
    }

    /**
     * Kind 1 gets the left style; any other kind, including ones create never routes here, gets
     * the right style.
     */
    public final Button createButton() {
        int kind = this.kind;
        Context context = this.context;
        switch (kind) {
            case 1:
                Button button = new Button(context);
                // Weight 1 lets two buttons in one horizontal row split the width equally.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, CollectionCapacity.dp(context, 48.0f), 1.0f);
                int sideMargin = CollectionCapacity.dp(context, 25.0f);
                layoutParams.setMargins(sideMargin, 0, sideMargin, 0);
                // 17 is Gravity.CENTER; defaultFromStyle(1) below is bold.
                layoutParams.gravity = 17;
                button.setLayoutParams(layoutParams);
                button.setTypeface(Typeface.defaultFromStyle(1));
                button.setTextColor(context.getColor(R.color.LButtonText));
                button.setTextSize(2, 17.5f);
                // Null removes the default press elevation animation.
                button.setStateListAnimator(null);
                button.setVisibility(8);
                button.setBackground(context.getDrawable(R.drawable.l_button_background));
                return button;
            default:
                Button button2 = new Button(context);
                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, CollectionCapacity.dp(context, 48.0f), 1.0f);
                int sideMargin2 = CollectionCapacity.dp(context, 25.0f);
                layoutParams2.setMargins(sideMargin2, 0, sideMargin2, 0);
                layoutParams2.gravity = 17;
                button2.setLayoutParams(layoutParams2);
                button2.setTypeface(Typeface.defaultFromStyle(1));
                button2.setTextColor(context.getColor(R.color.RButtonText));
                button2.setTextSize(2, 17.5f);
                button2.setStateListAnimator(null);
                button2.setBackground(context.getDrawable(R.drawable.r_button_background));
                button2.setVisibility(8);
                return button2;
        }
    }

    public final TextView createTextView() {
        int kind = this.kind;
        Context context = this.context;
        switch (kind) {
            case 2:
                TextView textView = new TextView(context);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                int horizontalMargin = CollectionCapacity.dp(context, 20.0f);
                int bottomMargin = CollectionCapacity.dp(context, 5.0f);
                layoutParams.setMargins(horizontalMargin, 0, horizontalMargin, bottomMargin);
                textView.setLayoutParams(layoutParams);
                textView.setTextSize(2, 17.0f);
                textView.setTextColor(context.getColor(R.color.whiteText));
                textView.setGravity(17);
                textView.setVisibility(8);
                textView.setPadding(CollectionCapacity.dp(context, 10.0f), 0, CollectionCapacity.dp(context, 10.0f), 0);
                return textView;
            default:
                TextView textView2 = new TextView(context);
                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, -2);
                int verticalMargin = CollectionCapacity.dp(context, 20.0f);
                layoutParams2.setMargins(0, verticalMargin, 0, verticalMargin);
                textView2.setLayoutParams(layoutParams2);
                textView2.setTextSize(2, 19.0f);
                // Weight 500, non-italic, is set on the paint, so the text is medium weight.
                textView2.getPaint().setTypeface(Typeface.create((Typeface) null, 500, false));
                textView2.setTextColor(context.getColor(R.color.whiteText));
                textView2.setGravity(17);
                textView2.setPadding(0, CollectionCapacity.dp(context, 10.0f), 0, 0);
                // Unlike every other kind, the title is left visible.
                return textView2;
        }
    }
}
