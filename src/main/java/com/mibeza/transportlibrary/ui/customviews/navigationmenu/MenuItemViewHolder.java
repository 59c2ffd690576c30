/*
 * Holds one menu row's views and binds a MenuItem into them: icon, title, a selection marker, and
 * selected states for state-based colors. A tap marks the item selected and forwards it to the
 * listener.
 */
package com.mibeza.transportlibrary.ui.customviews.navigationmenu;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.booking.R;

public final class MenuItemViewHolder extends RecyclerView.ViewHolder implements CustomMenuItemViewHolder<MenuItem> {
    private ImageView icon;
    private MenuItemListener listener;
    private LinearLayout llSelected;
    private Spinner spinner;
    private TextView title;

    public MenuItemViewHolder(View view, MenuItemListener menuItemListener) {
        super(view);
        this.listener = menuItemListener;
        // findViewById returns null for an id missing from this row's layout, so any of these
        // fields can be null, and bind checks each one.
        this.llSelected = (LinearLayout) view.findViewById(R.id.llSelected);
        this.icon = (ImageView) view.findViewById(R.id.ivIcon);
        this.title = (TextView) view.findViewById(R.id.tvTitle);
        this.spinner = (Spinner) view.findViewById(R.id.spinner);
    }

    public ImageView getIcon() {

        return this.icon;
    }

    public final MenuItemListener getListener() {

        return this.listener;
    }

    public final Spinner getSpinner() {

        return this.spinner;
    }

    public TextView getTitle() {

        return this.title;
    }

    public void bind(MenuItem menuItem2) {
        // The click listener is replaced on every bind, so a recycled holder always reports its
        // current item. The listener comes from the adapter, and in CustomNavigationMenu it
        // deselects the other items and refreshes the list.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                menuItem2.setSelected(true);
                MenuItemListener listener = getListener();
                if (listener != null) {
                    listener.onMenuItemClick(menuItem2);
                }
            }
        });
        // The icon and title are set only when present, so a row without them keeps what its
        // layout or an earlier bind left.
        Number icon2 = menuItem2.getIcon();
        if (icon2 != null) {
            int intValue = icon2.intValue();
            ImageView imageView = this.icon;
            if (imageView != null) {
                imageView.setImageResource(intValue);
            }
        }
        String title2 = menuItem2.getTitle();
        if (title2 != null) {
            TextView textView = this.title;
            if (textView != null) {
                textView.setText(title2);
            }
        }
        LinearLayout linearLayout = this.llSelected;
        if (linearLayout != null) {
            // INVISIBLE, not GONE, so the marker keeps its space when hidden.
            linearLayout.setVisibility(menuItem2.isSelected() ? View.VISIBLE : View.INVISIBLE);
        }
        // The selected state on the row, icon and title drives any state-based drawables or colors
        // in the layout.
        View view = itemView;
        if (view != null) {
            view.setSelected(menuItem2.isSelected());
        }
        ImageView imageView2 = this.icon;
        if (imageView2 != null) {
            imageView2.setSelected(menuItem2.isSelected());
        }
        TextView textView2 = this.title;
        if (textView2 != null) {
            textView2.setSelected(menuItem2.isSelected());
        }
    }

}
