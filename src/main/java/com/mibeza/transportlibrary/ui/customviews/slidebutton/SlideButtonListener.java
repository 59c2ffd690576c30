package com.mibeza.transportlibrary.ui.customviews.slidebutton;

/**
 * Callbacks for a slide gesture: one for a completed slide to the right, one for a slide to the left.
 */
public interface SlideButtonListener {
    void onSlideRight();
    void onSlideLeft();
}
