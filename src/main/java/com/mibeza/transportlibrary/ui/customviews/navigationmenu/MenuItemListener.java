package com.mibeza.transportlibrary.ui.customviews.navigationmenu;

/**
 * onSpinnerItemSelected receives the chosen entry text, not its position.
 */
public interface MenuItemListener {

    void onMenuItemClick(MenuItem menuItem);

    void onSpinnerItemSelected(String str);
}
