package recycler;

import android.view.ViewGroup;

/**
 * Layout parameters of a list's item view.
 */
public class ListLayoutParams extends ViewGroup.MarginLayoutParams {
    public ListLayoutParams(int width, int height) {
        super(width, height);
    }
}
