/*
 * A RecyclerView adapter that shows each MenuItem as either a plain row or a spinner row.
 * getItemViewType returns a layout resource id, either the custom row layout or R.layout.spinner,
 * and onCreateViewHolder inflates that id directly, so view type and layout are the same number.
 * Plain rows get selection-driven tinting. Spinner rows get an ArrayAdapter over the item's
 * strings and report user changes.
 */
package com.mibeza.transportlibrary.ui.customviews.navigationmenu;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.booking.R;

import java.util.ArrayList;

public final class MenuAdapter extends RecyclerView.Adapter<MenuItemViewHolder> {
    private Context context;
    private Integer defaultLayoutId;
    private LayoutInflater inflater;
    private MenuItemListener listener;
    private ColorStateList textTint;
    private ArrayList<MenuItem> menuList;
    private ColorStateList iconTint;

    /**
     * Keeps the passed list itself, so flags the menu sets on those items show after
     * notifyDataSetChanged.
     */
    public MenuAdapter(Context context2, ArrayList<MenuItem> menuList2, Integer num, MenuItemListener menuItemListener, ColorStateList colorStateList, ColorStateList colorStateList2) {
        this.context = context2;
        this.menuList = menuList2;
        this.defaultLayoutId = num;
        this.listener = menuItemListener;
        this.iconTint = colorStateList;
        this.textTint = colorStateList2;
        LayoutInflater from = LayoutInflater.from(context2);
        this.inflater = from;
    }



    @Override
    public void onBindViewHolder(MenuItemViewHolder menuItemViewHolder, int i) {
        // A null items array means a plain row, and any array means a spinner row, matching
        // getItemViewType.
        MenuItem item = this.menuList.get(i);
        if (item.getItems() == null) {
            // Setting the title's selected state lets the text color list pick its selected or
            // default color.
            ColorStateList colorStateList = this.textTint;
            if (colorStateList != null) {
                TextView title = menuItemViewHolder.getTitle();
                if (title != null) {
                    title.setSelected(item.isSelected());
                }
                TextView title2 = menuItemViewHolder.getTitle();
                if (title2 != null) {
                    title2.setTextColor(colorStateList);
                }
            }
            menuItemViewHolder.bind(item);
            ColorStateList colorStateList2 = this.iconTint;
            if (colorStateList2 != null) {
                ImageView icon = menuItemViewHolder.getIcon();
                if (icon != null) {
                    icon.setSelected(item.isSelected());
                }
                ImageView icon2 = menuItemViewHolder.getIcon();
                if (icon2 != null) {
                    ImageView icon3 = menuItemViewHolder.getIcon();
                    // A color filter takes a single color, so it is resolved from the tint for the
                    // icon's current drawable state; for example, a selected item gets the
                    // selected color, and 0 is used when no state matches.
                    icon2.setColorFilter(colorStateList2.getColorForState(icon3.getDrawableState(), 0));
                }
            }
            return;
        }
        // On every bind, a new ArrayAdapter over the item's strings is set, and then the stored
        // position is restored.
        Spinner spinner = menuItemViewHolder.getSpinner();
        if (spinner != null) {
            spinner.setAdapter(new ArrayAdapter(this.context, android.R.layout.simple_spinner_dropdown_item, item.getItems()));
        }
        if (spinner != null) {
            spinner.setSelection(item.getSelectedPosition());
        }
        if (spinner != null) {
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                    // The fresh adapter reports the restored position on layout; only another
                    // position is the user's choice.
                    boolean changed = i != item.getSelectedPosition();
                    // Stored on the item, so a later rebind restores this choice.
                    item.setSelectedPosition(i);
                    MenuItemListener listener = getListener();
                    if (listener != null && changed) {
                        String[] items = item.getItems();
                        // The text of the chosen option; for example, position 2 sends the third
                        // string.
                        listener.onSpinnerItemSelected(items[i]);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        ArrayList<MenuItem> arrayList = this.menuList;
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int i) {
        int intValue;
        ArrayList<MenuItem> arrayList = this.menuList;
        // Needs a non-null list and, for plain rows, a non-null custom layout id, because that id
        // is unboxed here.
        Object obj = arrayList.get(i);
        if (((MenuItem) obj).getItems() == null) {
            Integer num = this.defaultLayoutId;
            intValue = num.intValue();
        } else {
            intValue = R.layout.spinner;
        }
        return intValue;
    }

    @Override
    public MenuItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type is the layout id, so it is inflated as given; passing false leaves
        // attaching to RecyclerView.
        View inflate = this.inflater.inflate(i, viewGroup, false);
        MenuItemListener menuItemListener = this.listener;
        return new MenuItemViewHolder(inflate, menuItemListener);
    }

    public final MenuItemListener getListener() {
        return this.listener;
    }

}
