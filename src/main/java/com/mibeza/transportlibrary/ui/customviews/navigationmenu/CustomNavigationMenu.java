/*
 * A custom drawer menu view. It inflates a layout with a header area, a RecyclerView list and a
 * footer area, and reads the header, footer and row layout ids plus icon and text tints from XML
 * attributes. It then builds a MenuAdapter over a list the caller supplies. Nothing appears until
 * setupMenu runs, and that happens only when a custom header, footer or row view holder is set, so
 * setMenuList must come before one of those setters. A tap closes the drawer on the left edge,
 * moves the selection to the tapped item, redraws the list and forwards the item to the outside
 * listener.
 */
package com.mibeza.transportlibrary.ui.customviews.navigationmenu;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.booking.R;

import java.util.ArrayList;
import java.util.Iterator;

public final class CustomNavigationMenu extends FrameLayout {
    /**
     * Rebuilt by each setupMenu call and null until the first one; selectItem relies on it once a
     * list is set.
     */
    private MenuAdapter adapterCustom;
    /**
     * The layout resource for plain rows, handed to MenuAdapter; it is 0 when the attribute is
     * unset.
     */
    private Integer customMenuItem;
    private CustomFooterViewHolder customFooterViewHolder;
    private CustomHeaderViewHolder customHeaderViewHolder;
    private DrawerLayout drawerLayout;
    /**
     * Optional color lists; when one is null, the adapter leaves icons or titles untinted.
     */
    private ColorStateList iconTint;
    private MenuItemListener listener;
    private LinearLayout llFooter;
    private LinearLayout llHeader;
    /**
     * Shared with the adapter by reference, so selection flags set here show after a refresh;
     * setupMenu does nothing while it is null.
     */
    private ArrayList<MenuItem> menuList;
    private Integer menuFooter;
    private Integer menuHeader;
    private RecyclerView rvList;
    private ColorStateList textTint;

    public CustomNavigationMenu(Context context) {
        this(context, null);
        init(null);
    }

    public CustomNavigationMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init(attrs);
    }

    public CustomNavigationMenu(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        init(attributeSet);
    }

    // Inflates the menu layout and reads the styled attributes; every constructor in the chain runs it again.
    private final void init(AttributeSet attrs) {
        View inflate = View.inflate(getContext(), R.layout.custom_navigation_menu, null);
        // Clearing before adding keeps the repeated init passes from stacking copies of the
        // layout; the fields end up pointing at the last pass's views.
        removeAllViews();
        addView(inflate);
        View findViewById = inflate.findViewById(R.id.rvList);
        this.rvList = (RecyclerView) findViewById;
        View findViewById2 = inflate.findViewById(R.id.llHeader);
        this.llHeader = (LinearLayout) findViewById2;
        // Drops any children the layout itself puts in the header and footer areas, so only
        // setupMenu fills them.
        LinearLayout linearLayout = this.llHeader;
        linearLayout.removeAllViews();
        View findViewById3 = inflate.findViewById(R.id.llFooter);
        this.llFooter = (LinearLayout) findViewById3;
        LinearLayout linearLayout2 = this.llFooter;
        linearLayout2.removeAllViews();
        Context context = getContext();
        // A missing attribute yields resource id 0, which is boxed into a non-null Integer; setupMenu
        // skips a header or footer whose id is null or 0.
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomNavigationMenu, 0, 0);
        this.menuHeader = Integer.valueOf(obtainStyledAttributes.getResourceId(R.styleable.CustomNavigationMenu_header_item, 0));
        this.menuFooter = Integer.valueOf(obtainStyledAttributes.getResourceId(R.styleable.CustomNavigationMenu_footer_item, 0));
        this.customMenuItem = Integer.valueOf(obtainStyledAttributes.getResourceId(R.styleable.CustomNavigationMenu_custom_layout, 0));
        this.iconTint = obtainStyledAttributes.getColorStateList(R.styleable.CustomNavigationMenu_icon_tint);
        this.textTint = obtainStyledAttributes.getColorStateList(R.styleable.CustomNavigationMenu_text_tint);
        // Returns the TypedArray to its pool, so every value must be read before this line.
        obtainStyledAttributes.recycle();
    }

    private final void setupMenu() {
        // Without a list nothing is built, and the view shows only its empty containers.
        if (this.menuList != null) {
            Context context = getContext();
            ArrayList<MenuItem> arrayList = this.menuList;
            Integer num = this.customMenuItem;
            // Wraps the outside listener so the menu keeps selection itself: it closes the drawer,
            // clears every flag, selects the tapped item, redraws, then notifies.
            MenuItemListener menuItemListener = new MenuItemListener() {
                @Override
                public void onMenuItemClick(MenuItem menuItem2) {
                    DrawerLayout drawerLayout = CustomNavigationMenu.this.getDrawerLayout();
                    if (drawerLayout != null) {
                        drawerLayout.closeDrawer(Gravity.LEFT);
                    }
                    // Clearing every flag first leaves exactly one item marked; for example,
                    // tapping row 3 after row 1 leaves only row 3 selected.
                    Iterable arrayList = CustomNavigationMenu.this.menuList;
                    if (arrayList != null) {
                        Iterator it = arrayList.iterator();
                        while (it.hasNext()) {
                            ((MenuItem) it.next()).setSelected(false);
                        }
                    }
                    menuItem2.setSelected(true);
                    // A full refresh is needed because the previously selected row changes too.
                    adapterCustom.notifyDataSetChanged();
                    MenuItemListener listener = CustomNavigationMenu.this.getListener();
                    if (listener != null) {
                        listener.onMenuItemClick(menuItem2);
                    }
                }

                // Spinner choices pass straight through; they neither change row selection nor
                // close the drawer.
                @Override // com.mibeza.transportlibrary.ui.customviews.navigationmenu.MenuItemListener
                public void onSpinnerItemSelected(String str) {
                    MenuItemListener listener = CustomNavigationMenu.this.getListener();
                    if (listener != null) {
                        listener.onSpinnerItemSelected(str);
                    }
                }
            };
            ColorStateList colorStateList = this.iconTint;
            ColorStateList colorStateList2 = this.textTint;
            // A fresh adapter is made on each setup, so earlier view holders are dropped.
            this.adapterCustom = new MenuAdapter(context, arrayList, num, menuItemListener, colorStateList, colorStateList2);
            // A header id of 0, the unset attribute value, means no header.
            if (this.menuHeader != null && this.menuHeader != 0) {
                Context context2 = getContext();
                Integer num2 = this.menuHeader;
                View inflate = View.inflate(context2, num2.intValue(), null);
                LinearLayout linearLayout = this.llHeader;
                // Clearing first makes a repeated setup replace the header instead of adding a
                // second copy; the footer below follows the same rule.
                linearLayout.removeAllViews();
                LinearLayout linearLayout2 = this.llHeader;
                linearLayout2.addView(inflate);
            }
            if (this.menuFooter != null && this.menuFooter != 0) {
                Context context3 = getContext();
                Integer num3 = this.menuFooter;
                View inflate2 = View.inflate(context3, num3.intValue(), null);
                LinearLayout linearLayout3 = this.llFooter;
                linearLayout3.removeAllViews();
                LinearLayout linearLayout4 = this.llFooter;
                linearLayout4.addView(inflate2);
            }
            RecyclerView recyclerView = this.rvList;
            MenuAdapter menuAdapter = this.adapterCustom;
            recyclerView.setAdapter(menuAdapter);
            RecyclerView recyclerView2 = this.rvList;
            Context context4 = getContext();
            recyclerView2.setLayoutManager(new LinearLayoutManager(context4));
            RecyclerView recyclerView3 = this.rvList;
            // Tells RecyclerView that item changes do not resize the list view itself.
            recyclerView3.setHasFixedSize(true);
            // Both hooks run after the header and footer layouts and the list are in place, header
            // first.
            CustomHeaderViewHolder customHeaderViewHolder3 = this.customHeaderViewHolder;
            if (customHeaderViewHolder3 != null) {
                customHeaderViewHolder3.bind();
            }
            CustomFooterViewHolder customFooterViewHolder3 = this.customFooterViewHolder;
            if (customFooterViewHolder3 != null) {
                customFooterViewHolder3.bind();
            }
        }
    }

    /**
     * Marks only the item whose id equals the argument. Items with a null id are never chosen, and
     * an id that matches nothing clears every selection. Unlike a tap, it neither closes the
     * drawer nor calls the listener. The adapter must already exist, so setupMenu must have run.
     */
    public final void selectItem(int i) {
        ArrayList<MenuItem> arrayList = this.menuList;
        if (arrayList != null) {
            for (MenuItem menuItem2 : arrayList) {
                Integer id = menuItem2.getId();
                // Example: with ids 1, 2 and 3 and an argument of 2, the flags become false, true,
                // false.
                menuItem2.setSelected(id != null && id.intValue() == i);
                MenuAdapter menuAdapter = this.adapterCustom;
                menuAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Stores the hook, then rebuilds the whole menu; nothing shows if no list has been set yet.
     */
    public final void setCustomFooterItemViewHolder(CustomFooterViewHolder customFooterViewHolder2) {
        this.customFooterViewHolder = customFooterViewHolder2;
        setupMenu();
    }

    public final void setCustomHeaderItemViewHolder(CustomHeaderViewHolder customHeaderViewHolder2) {
        this.customHeaderViewHolder = customHeaderViewHolder2;
        setupMenu();
    }

    /**
     * Rebuilds the menu with the current list, row layout and tints.
     */
    public final void setCustomMenuItemViewHolder(CustomMenuItemViewHolder<MenuItem> customMenuItemViewHolder) {
        setupMenu();
    }

    public final Integer getCustomMenuItem() {

        return this.customMenuItem;
    }

    public final DrawerLayout getDrawerLayout() {

        return this.drawerLayout;
    }

    public final ColorStateList getIconTint() {

        return this.iconTint;
    }

    public final MenuItemListener getListener() {

        return this.listener;
    }

    public final Integer getMenuFooter() {

        return this.menuFooter;
    }

    public final Integer getMenuHeader() {

        return this.menuHeader;
    }

    public final ColorStateList getTextTint() {

        return this.textTint;
    }

    /**
     * Takes effect only at the next setupMenu, because the adapter receives the id when it is
     * constructed.
     */
    public final void setCustomMenuItem(Integer num) {

        this.customMenuItem = num;
    }

    /**
     * Taps close the drawer only when this is set.
     */
    public final void setDrawerLayout(DrawerLayout drawerLayout2) {

        this.drawerLayout = drawerLayout2;
    }

    public final void setIconTint(ColorStateList colorStateList) {

        this.iconTint = colorStateList;
    }

    /**
     * Gets each tap after the menu has updated selection, and gets spinner choices unchanged.
     */
    public final void setListener(MenuItemListener menuItemListener) {

        this.listener = menuItemListener;
    }

    public final void setMenuFooter(Integer num) {

        this.menuFooter = num;
    }

    public final void setMenuHeader(Integer num) {

        this.menuHeader = num;
    }

    /**
     * Only stores the list; a view holder setter must follow to build the adapter and show it.
     */
    public final void setMenuList(ArrayList<MenuItem> arrayList) {

        this.menuList = arrayList;
    }

    public final void setTextTint(ColorStateList colorStateList) {

        this.textTint = colorStateList;
    }
}
