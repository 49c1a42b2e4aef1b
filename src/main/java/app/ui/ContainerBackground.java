/*
 * Drawable that paints a background by delegating to drawables held in an ActionBarContainer. It
 * reads the container's fields on each call rather than keeping copies, so later changes to them
 * show up on the next draw. draw and getOutline branch on g in the same way.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ActionBarContainer;

public final class ContainerBackground extends Drawable {

    public final ActionBarContainer container;

    public ContainerBackground(ActionBarContainer container) {
        this.container = container;
    }

    @Override
    public final void draw(Canvas canvas) {
        ActionBarContainer container = this.container;
        Drawable drawable;
        // With g set, only f is painted. Otherwise d is painted first and then e, so e lands on
        // top, but e is painted only when h is also true.
        if (container.g) {
            drawable = container.f;
            if (drawable != null) {
                drawable.draw(canvas);
            }
        } else {
            drawable = container.d;
            if (drawable != null) {
                drawable.draw(canvas);
            }

            drawable = container.e;
            if (drawable != null && container.h) {
                drawable.draw(canvas);
            }
        }

    }

    @Override
    public final int getOpacity() {
        // Returns 0 whichever drawables are present.
        return 0;
    }

    @Override
    public final void getOutline(Outline outline) {
        // The outline comes from f when g is set, as drawing does, and from d otherwise.
        ActionBarContainer container = this.container;
        Drawable drawable;
        if (container.g) {
            drawable = container.f;
            if (drawable != null) {
                drawable.getOutline(outline);
            }
        } else {
            drawable = container.d;
            if (drawable != null) {
                drawable.getOutline(outline);
            }

        }
    }

    /**
     * Alpha is not applied here, so the delegated drawables keep their own alpha.
     */
    @Override
    public final void setAlpha(int alpha) {
    }

    @Override
    public final void setColorFilter(ColorFilter filter) {
    }
}
