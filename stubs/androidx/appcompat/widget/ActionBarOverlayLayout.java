/*
 * Stand-in for appcompat's ActionBarOverlayLayout under the short member names that the
 * project's code reads; the served appcompat has other names. It holds the action bar container
 * c, whose show and hide animations OverlayAnimator starts.
 */
package androidx.appcompat.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;

public class ActionBarOverlayLayout extends FrameLayout {
    /** The action bar container. */
    public final ActionBarContainer c;
    /** The running animation of c, or null. */
    public ViewPropertyAnimator t;
    /** Clears t when the animation ends or is cancelled. */
    public final Animator.AnimatorListener u_3 = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            t = null;
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            t = null;
        }
    };

    public ActionBarOverlayLayout(Context context) {
        super(context);
        c = new ActionBarContainer(context);
        addView(c);
    }

    /** Stops the running animation of c, leaving it where it is. */
    public void h() {
        if (t != null) {
            t.cancel();
        }
    }
}
