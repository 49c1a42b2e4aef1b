package recycler;

import android.view.View;
import android.view.ViewGroup;

/**
 * The edges of item views along a vertical list, margins included.
 */
public final class EdgeHelper {
    public final ViewGroup parent;

    public EdgeHelper(ViewGroup parent) {
        this.parent = parent;
    }

    public int getStart(View child) {
        return child.getTop() - ((ViewGroup.MarginLayoutParams) child.getLayoutParams()).topMargin;
    }

    public int getEnd(View child) {
        return child.getBottom() + ((ViewGroup.MarginLayoutParams) child.getLayoutParams()).bottomMargin;
    }

    /** The parent's height inside its padding. */
    public int getTotalSpace() {
        return parent.getHeight() - parent.getPaddingTop() - parent.getPaddingBottom();
    }
}
