/*
 * Stand-in for appcompat's SearchView under the short member name that the project's code calls;
 * the served appcompat has other names. It holds the query field and the suggestions.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

public class SearchView extends LinearLayout {
    public final EditText query;
    public ListAdapter suggestions;
    /** The text that the user typed, shown again when no suggestion is selected. */
    public CharSequence userQuery = "";

    public SearchView(Context context) {
        super(context);
        query = new EditText(context);
        addView(query);
    }

    /** Shows the suggestion at position in the query field; -1 restores the user's text. */
    public void l(int position) {
        query.setText(position >= 0 ? String.valueOf(suggestions.getItem(position)) : userQuery);
    }
}
