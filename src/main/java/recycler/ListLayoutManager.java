package recycler;

import android.view.ViewGroup;

/**
 * Lays a list's item views out in its parent.
 */
public final class ListLayoutManager {
    public final ViewGroup parent;

    public ListLayoutManager(ViewGroup parent) {
        this.parent = parent;
    }

    public int getChildCount() {
        return parent.getChildCount();
    }
}
