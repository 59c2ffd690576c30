package com.mibeza.transportlibrary.ui.customviews.navigationmenu;

/**
 * A hook whose bind runs last in the navigation menu setup.
 */
public interface CustomFooterViewHolder {

    void bind();
}
