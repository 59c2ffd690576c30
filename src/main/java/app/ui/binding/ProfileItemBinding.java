/*
 * Abstract data-binding class for a rider row exposing an avatar image, a badge image, a container
 * and a label, plus the bound Rider in user; the subclass stores the rider and schedules the
 * rebind in setUser.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.booking.model.Rider;

public abstract class ProfileItemBinding extends ViewDataBinding {
    public final ImageView avatar;
    public final ImageView badge;
    public final LinearLayout container;
    public final TextView label;
    protected Rider user;

    protected ProfileItemBinding(Object obj, View view, int i2, LinearLayout linearLayout, ImageView imageView, ImageView imageView2, TextView textView) {
        super(obj, view, i2);
        this.container = linearLayout;
        this.avatar = imageView;
        this.badge = imageView2;
        this.label = textView;
    }

    public abstract void setUser(Rider rider);
}
