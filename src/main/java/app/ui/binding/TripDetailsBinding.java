/*
 * Abstract data-binding class for a trip row that exposes a container and five text views and
 * holds the bound TripBooking. Subclasses implement setters for the booking, an elapsed-minutes
 * value and a pickup label; the constructor assigns the text views in the order title, pickup,
 * drop, time, fare.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.booking.model.TripBooking;

public abstract class TripDetailsBinding extends ViewDataBinding {
    public final TextView dropText;
    public final TextView fareText;
    public final LinearLayout container;
    public final TextView pickupText;
    public final TextView timeText;
    public final TextView titleText;
    protected TripBooking booking;

    protected TripDetailsBinding(Object obj, View view, int i2, LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        super(obj, view, i2);
        this.container = linearLayout;
        this.titleText = textView;
        this.pickupText = textView2;
        this.dropText = textView3;
        this.timeText = textView4;
        this.fareText = textView5;
    }

    public abstract void setBooking(TripBooking tripBooking);

    public abstract void setElapsedMinutes(Integer num);

    public abstract void setPickupLabel(String str);
}
