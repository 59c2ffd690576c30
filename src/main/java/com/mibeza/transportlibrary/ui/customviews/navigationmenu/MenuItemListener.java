package com.mibeza.transportlibrary.ui.customviews.navigationmenu;

/**
 * onSpinnerItemSelected receives the chosen entry text, not its position.
 */
public interface MenuItemListener {

    void onMenuItemClick(MenuItem2 menuItem2);

    void onSpinnerItemSelected(String str);
}
