package widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Loads drawables for the context's theme; one instance serves the process.
 */
public final class DrawableManager {
    private static final DrawableManager INSTANCE = new DrawableManager();

    public static DrawableManager getInstance() {
        return INSTANCE;
    }

    public Drawable getDrawable(Context context, int resId) {
        // The context's theme resolves themed attributes; an unknown id throws
        // Resources.NotFoundException.
        return context.getDrawable(resId);
    }
}
