/*
 * A mutable model for one menu row: an optional id, icon resource and title, plus a selected flag.
 * A non-null array of option strings, with its chosen position, turns the row into a spinner.
 */
package com.mibeza.transportlibrary.ui.customviews.navigationmenu;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MenuItem {
    private String[] items;
    private Integer icon;
    private Integer id;
    /**
     * Starts at 0, so a spinner row opens on its first option until this is set.
     */
    private int selectedPosition;
    private String title;
    private boolean selected;

    public MenuItem() {
        this(null, null, null, false, 15, null);
    }

    public MenuItem(Integer num, Integer num2, String str, boolean isSelected) {
        this.id = num;
        this.icon = num2;
        this.title = str;
        this.selected = isSelected;
    }

    /**
     * Each set bit of the mask replaces the matching argument with its default. The value 15 sets
     * bits 1, 2, 4 and 8, so the no-argument constructor gets a null id, icon and title and false.
     */
    public MenuItem(Integer num, Integer num2, String str, boolean isSelected, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : num, (i & 2) != 0 ? null : num2, (i & 4) != 0 ? null : str, (i & 8) != 0 ? false : isSelected);
    }

    public final Integer getIcon() {
        return this.icon;
    }

    public final Integer getId() {
        return this.id;
    }


    public final String[] getItems() {
        return this.items;
    }

    public final void setItems(String[] strArr) {
        this.items = strArr;
    }

    public final int getSelectedPosition() {
        return this.selectedPosition;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setSelectedPosition(int i) {
        this.selectedPosition = i;
    }

    public final void setSelected(boolean z) {
        this.selected = z;
    }

    public final boolean isSelected() {
        return this.selected;
    }
}
