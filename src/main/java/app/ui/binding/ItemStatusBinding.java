/*
 * Abstract data-binding class for a row with a LinearLayout container and a title TextView,
 * holding the bound Rider in user; the concrete subclass stores the rider and schedules the rebind
 * in setUser.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.booking.model.Rider;

public abstract class ItemStatusBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final TextView title;
    protected Rider user;

    protected ItemStatusBinding(Object obj, View view, int i2, LinearLayout linearLayout, TextView textView) {
        super(obj, view, i2);
        this.container = linearLayout;
        this.title = textView;
    }

    public abstract void setUser(Rider rider);
}
