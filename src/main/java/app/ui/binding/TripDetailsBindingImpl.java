/*
 * Turns a TripBooking into the texts of a trip row, namely address, pickup point, stop number, a
 * coloured status label and a pickup-time line, and shows or hides a status view by whether the
 * booking has status text. setBooking sets bit 2 and invalidateAll sets bit 8; executeBindings
 * reads both, rebuilds every text from the booking and applies them together. Nothing inside the
 * booking is observed, so changes to the same booking object appear only after setBooking or
 * invalidateAll runs again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.BR;
import app.res.StringRes;
import app.booking.model.LocationDetail;
import app.booking.model.TripBooking;

public class TripDetailsBindingImpl extends TripDetailsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    private final View mboundView2;

    public TripDetailsBindingImpl(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        TripBooking tripBooking = this.booking;
        // value first holds the stop position and is later overwritten with the resolved colour,
        // so the stop string must be built before the colour is computed.
        int value = 0;
        String statusText = null;
        // The mask of 10 covers bit 2 from setBooking and bit 8 from invalidateAll().
        long bookingChanged = dirtyFlags & 10L;
        String title;
        String pickup;
        String stopText;
        String pickupTimeText;
        String statusLabel;
        if (bookingChanged != 0L) {
            LocationDetail locationDetail;
            kotlin.Pair<String, Integer> statusPair;
            if (tripBooking != null) {
                title = tripBooking.getAddress();
                value = tripBooking.getPosition();
                pickup = tripBooking.getPickupPoint();
                locationDetail = tripBooking.getArrivalLocation();
                statusPair = tripBooking.getStatusBadge();
            } else {
                title = null;
                pickup = null;
                locationDetail = null;
                statusPair = null;
            }
            // Example: if the stop string resource reads Stop and the position is 3, dropText
            // shows "Stop 3 " with a trailing space; a null booking leaves the position at 0.
            String stop = this.dropText.getResources().getString(StringRes.stop) + " " + value;
            // After the dash in the pickup-time line, string concatenation writes a null street as
            // the word null.
            String pickupTime = locationDetail != null ? locationDetail.getStreet() : null;
            Integer colorRes;
            // The badge pair holds the status text first and a colour resource id second; with no
            // pair both stay null, which hides the status view and leaves no colour id.
            if (statusPair != null) {
                statusText = statusPair.getFirst();
                colorRes = statusPair.getSecond();
            } else {
                colorRes = null;
            }
            stopText = stop + " ";
            pickupTimeText = this.fareText.getResources().getString(StringRes.pickup_time) + "-" + pickupTime;
            statusLabel = " " + statusText;
            // safeUnbox turns a null Integer into 0 rather than throwing; that 0 is only passed to
            // ContextCompat when colorRes is non-null.
            int colorId = ViewDataBinding.safeUnbox(colorRes);
            // No booking or no status pair has no colour to look up: the text colour becomes 0.
            value = colorRes == null ? 0 : androidx.core.content.ContextCompat.getColor(getRoot().getContext(), colorId);
        } else {
            title = null;
            pickup = null;
            statusLabel = null;
            pickupTimeText = null;
            stopText = null;
        }
        if (bookingChanged != 0L) {
            // The status view in slot 2 is GONE when the badge has no text and VISIBLE for any
            // text, even an empty one.
            BindingAdapters.setVisibilityIfPresent(this.mboundView2, statusText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pickupText, pickup);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dropText, stopText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, statusLabel);
            // setTextColor takes the resolved ARGB colour, not a resource id, which is why the
            // colour was looked up through ContextCompat.
            this.timeText.setTextColor(value);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fareText, pickupTimeText);
        }
    }

    @Override
    public void setPickupLabel(String str) {
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is the full-rebind bit; it falls inside the mask 10 in executeBindings, so the
            // first pass after construction binds every text.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.booking is handled; any other id returns false to tell the caller the variable
        // does not belong to this binding.
        if (BR.booking == variableId) {
            setBooking((TripBooking) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setBooking(TripBooking tripBooking) {
        this.booking = tripBooking;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.booking);
        super.requestRebind();
    }

    @Override
    public void setElapsedMinutes(Integer num) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    private TripDetailsBindingImpl(androidx.databinding.DataBindingComponent component, View view, Object[] objArr) {
        // Slots from mapBindings: 0 container, 1 dropText, 2 the status view, 3 timeText, 4
        // pickupText, 5 titleText, 6 fareText.
        super(component, view, 0, (LinearLayout) objArr[0], (TextView) objArr[5], (TextView) objArr[4], (TextView) objArr[1], (TextView) objArr[3], (TextView) objArr[6]);
        this.mDirtyFlags = -1L;
        this.container.setTag(null);
        View view2 = (View) objArr[2];
        this.mboundView2 = view2;
        view2.setTag(null);
        this.titleText.setTag(null);
        this.pickupText.setTag(null);
        this.dropText.setTag(null);
        this.timeText.setTag(null);
        this.fareText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
