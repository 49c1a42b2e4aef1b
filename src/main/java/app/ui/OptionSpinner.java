package app.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.PopupWindow;

import com.evrenia.unlockmilink.R;

import java.util.List;
import java.util.function.IntConsumer;

/**
 * A spinner's popup: a list of names shown under the anchor. Picking one closes the popup and
 * hands its position to onPick.
 */
public final class OptionSpinner {
    public final View anchor;
    public final List<String> names;
    public final IntConsumer onPick;
    public final PopupWindow popupWindow;
    public DropDownList popup;

    public OptionSpinner(View anchor, List<String> names, IntConsumer onPick) {
        this.anchor = anchor;
        this.names = names;
        this.onPick = onPick;
        Context context = anchor.getContext();
        popupWindow = new PopupWindow(context);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(context.getColor(R.color.popupBackground)));
    }

    /** Opens the popup, or lays it out again when it is open. */
    public void show() {
        if (popup == null) {
            popup = new DropDownList(anchor.getContext());
            popup.setAdapter(new ArrayAdapter<>(anchor.getContext(), android.R.layout.simple_list_item_1, names));
            popup.setOnItemSelectedListener(new SelectionListener(0, this));
            popup.setOnItemClickListener((parent, view, position, id) -> {
                popupWindow.dismiss();
                onPick.accept(position);
            });
            // Scrolling by touch may reveal items that were not laid out yet.
            popup.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int state) {
                    if (state == SCROLL_STATE_TOUCH_SCROLL) {
                        popup.post(new DeferredSpinnerTask(OptionSpinner.this, 0));
                    }
                }

                @Override
                public void onScroll(AbsListView view, int first, int visible, int total) {
                }
            });
            popupWindow.setContentView(popup);
        }
        if (popupWindow.isShowing()) {
            popupWindow.update(anchor, -1, -1);
        } else {
            popupWindow.showAsDropDown(anchor);
        }
        popup.post(new DeferredSpinnerTask(this, 1));
    }
}
