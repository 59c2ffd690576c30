/*
 * Hides and shows a toolbar's action container with a circular reveal of 500 ms. The circle is
 * centred at the toolbar's left edge, halfway down. Hiding shrinks the radius to zero and then
 * sets the container to GONE. Showing makes it VISIBLE first and then grows the circle. The two
 * methods share hideAnimator, so a show that starts during a hide stops that hide from removing
 * the container when it finishes.
 */
package com.mibeza.transportlibrary.ui.tripdetail;

import android.animation.Animator;
import android.os.Build;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.appcompat.widget.Toolbar;

public final class RevealAnimator {
    private final Toolbar toolbar;
    private final View actionContainer;
    /**
     * The hide animation started most recently; showWithReveal sets it to null.
     */
    private Animator hideAnimator;

    public final View getActionContainer() {
        return this.actionContainer;
    }

    public final void hideWithReveal() {
        View container;
        // With top 0 and bottom 112, the centre y is 56. With height 112 the vertical span is
        // max(56, 56) = 56, and with width 1080 the full radius is hypot(1080, 56) ≈ 1081.5.
        if (Build.VERSION.SDK_INT >= 16) {
            // reveal(view, centerX, centerY, startRadius, endRadius), centred on the toolbar's left edge

            Animator animator = android.view.ViewAnimationUtils.createCircularReveal(this.actionContainer, 0, (this.toolbar.getTop() + this.toolbar.getBottom()) / 2, (float)Math.hypot(Math.max(0, this.toolbar.getWidth() - 0), Math.max(((this.toolbar.getTop() + this.toolbar.getBottom()) / 2), this.toolbar.getHeight() - ((this.toolbar.getTop() + this.toolbar.getBottom()) / 2))), 0.0F);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.setDuration(500L);
            // It is stored before start so that onAnimationEnd can tell whether this hide is still
            // the current one.
            this.hideAnimator = animator;
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationRepeat(Animator animation) {
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    View container = RevealAnimator.this.getActionContainer();
                    // A show since this hide started keeps the container visible.
                    if (container != null && animation == RevealAnimator.this.hideAnimator) {
                        container.setVisibility(View.GONE);
                    }

                }
            });
            animator.start();
        } else {
            // On older SDK versions the container is hidden at once, with no animation.
            container = this.actionContainer;
            if (container != null) {
                container.setVisibility(View.GONE);
                return;
            }
        }

    }

    public final void showWithReveal() {
        // Clearing this first makes the end check of any hide still running fail, so that hide
        // will not set the container to GONE.
        this.hideAnimator = null;
        View container = this.actionContainer;
        if (container != null) {
            // The container is made visible before the reveal begins, so the growing circle can be
            // seen.
            container.setVisibility(View.VISIBLE);
        }

        if (Build.VERSION.SDK_INT >= 16) {
            Animator animator = android.view.ViewAnimationUtils.createCircularReveal(this.actionContainer, 0, (this.toolbar.getTop() + this.toolbar.getBottom()) / 2, 0.0F, (float)Math.hypot(Math.max(0, this.toolbar.getWidth() - 0), Math.max(((this.toolbar.getTop() + this.toolbar.getBottom()) / 2), this.toolbar.getHeight() - ((this.toolbar.getTop() + this.toolbar.getBottom()) / 2))));
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.setDuration(500L);
            animator.start();
        }

    }

    public RevealAnimator(Toolbar toolbar, View llActionContainer) {
        this.toolbar = toolbar;
        this.actionContainer = llActionContainer;
    }
}
