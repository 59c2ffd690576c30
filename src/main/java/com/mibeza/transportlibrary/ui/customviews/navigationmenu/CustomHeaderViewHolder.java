package com.mibeza.transportlibrary.ui.customviews.navigationmenu;

/**
 * A hook whose bind runs during menu setup, before the footer's.
 */
public interface CustomHeaderViewHolder {

    void bind();
}
