/*
 * Runnable that animates c of an ActionBarOverlayLayout vertically. Type 0 slides it back to
 * translation 0, and any other type slides it up by its own height. Both branches call h() first
 * and store the new animator in t with listener u_3.
 */
package app.ui;

import androidx.appcompat.widget.ActionBarOverlayLayout;

public final class OverlayAnimator implements Runnable {

    public final int type;
    public final ActionBarOverlayLayout overlay;

    public OverlayAnimator(ActionBarOverlayLayout overlay, int type) {
        this.type = type;
        this.overlay = overlay;
    }

    @Override
    public final void run() {
        int type = this.type;
        ActionBarOverlayLayout overlay = this.overlay;
        switch (type) {
            default:
                overlay.h();
                // The height is read when run executes; for example, a 120-pixel c ends at
                // translationY -120.
                overlay.t = overlay.c.animate().translationY((float)(-overlay.c.getHeight())).setListener(overlay.u_3);
                break;
            case 0:
                overlay.h();
                overlay.t = overlay.c.animate().translationY(0.0F).setListener(overlay.u_3);
        }
    }
}
