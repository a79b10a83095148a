/*
 * Waits for the first pre-draw pass, when the shine view and its parent have their sizes, then
 * starts an endless horizontal TranslateAnimation on the shine.
 */
package app.promo;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/** Once the shine view is laid out, sweeps it across its parent, again and again. */
public final class ShinePreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final View shine;

    public ShinePreDrawListener(View shine) {
        this.shine = shine;
    }

    @Override
    public boolean onPreDraw() {
        // Removed first so the animation is started once rather than on every frame.
        shine.getViewTreeObserver().removeOnPreDrawListener(this);
        View parent = (View) shine.getParent();
        // Runs from just left of the parent, by the shine's own width, to the parent's right edge;
        // a 40 px shine in a 300 px parent moves from -40 to 300.
        TranslateAnimation sweep = new TranslateAnimation(-shine.getWidth(), parent.getWidth(), 0, 0);
        sweep.setDuration(1500);
        sweep.setStartOffset(1000);
        sweep.setRepeatCount(Animation.INFINITE);
        shine.startAnimation(sweep);
        // Returning true lets the current draw go ahead.
        return true;
    }
}
