package com.mibeza.transportlibrary.ui.customviews.slidebutton;

/**
 * Callbacks for a slide gesture: one when the slide begins and one when it reaches the end.
 */
public interface SlideButtonListener {
    void onSlideStart();
    void onSlideComplete();
}
