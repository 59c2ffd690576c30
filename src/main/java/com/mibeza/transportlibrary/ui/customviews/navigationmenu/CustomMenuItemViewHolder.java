package com.mibeza.transportlibrary.ui.customviews.navigationmenu;

/**
 * A marker interface with no methods, typed by the row item.
 */
public interface CustomMenuItemViewHolder<T> {
}
