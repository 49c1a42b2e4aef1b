/*
 * Stand-in for appcompat's ActionBarContainer under the short member names that the project's
 * code reads; the served appcompat has other names. It holds the action bar's backgrounds and
 * hands itself a ContainerBackground that draws them.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

import app.ui.ContainerBackground;

public class ActionBarContainer extends FrameLayout {
    /** The background. */
    public Drawable d;
    /** The stacked background, drawn over d while h is set. */
    public Drawable e;
    /** The split background, the only one drawn while g is set. */
    public Drawable f;
    /** Whether this is the split action bar. */
    public boolean g;
    /** Whether the stacked tabs show. */
    public boolean h;

    public ActionBarContainer(Context context) {
        super(context);
        setBackground(new ContainerBackground(this));
    }
}
