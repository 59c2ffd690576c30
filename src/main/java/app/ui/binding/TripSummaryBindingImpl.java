/*
 * Fills a trip row from the protected booking field with the same texts as the details row, but
 * leaves the status label in its current colour. In this class only invalidateAll, called at the
 * end of construction, sets a flag, and setVariable accepts no variable, so the row binds from
 * whatever booking holds when executeBindings runs. executeBindings takes and clears the flags
 * under a lock, rebuilds every text and applies them together.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.res.StringRes;
import app.booking.model.LocationDetail;
import app.booking.model.TripBooking;

public class TripSummaryBindingImpl extends TripSummaryBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    private final View mboundView2;

    public TripSummaryBindingImpl(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int stopNumber = 0;
        TripBooking tripBooking = this.booking;
        // statusText stays null unless the booking has a status pair, and null hides the status
        // view in slot 2.
        String statusText = null;
        // The mask of 10 covers bit 2 and bit 8. invalidateAll() sets 8, so a full rebind passes it.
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
                stopNumber = tripBooking.getPosition();
                pickup = tripBooking.getPickupPoint();
                locationDetail = tripBooking.getArrivalLocation();
                statusPair = tripBooking.getStatusBadge();
            } else {
                title = null;
                pickup = null;
                locationDetail = null;
                statusPair = null;
            }
            // With a null booking stopNumber stays 0; for a stop string of Stop, dropText then
            // reads "Stop 0 " once the trailing space is added.
            String stop = this.dropText.getResources().getString(StringRes.stop) + " " + stopNumber;
            String pickupTime = locationDetail != null ? locationDetail.getStreet() : null;
            if (statusPair != null) {
                statusText = statusPair.getFirst();
            }
            stopText = stop + " ";
            // String concatenation writes a null street, from a missing arrival location, as the
            // word null after the dash.
            pickupTimeText = this.fareText.getResources().getString(StringRes.pickup_time) + "-" + pickupTime;
            statusLabel = " " + statusText;
        } else {
            title = null;
            pickup = null;
            pickupTimeText = null;
            stopText = null;
            statusLabel = null;
        }
        if (bookingChanged != 0L) {
            BindingAdapters.setVisibilityIfPresent(this.mboundView2, statusText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pickupText, pickup);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dropText, stopText);
            // Unlike the details row, timeText gets only its text here; its colour is never set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, statusLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fareText, pickupTimeText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any flag bit is set; executeBindings clears them all in one step.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 8 replaces the constructor's -1, and bit 8 falls inside mask 10, so this
            // pass binds every text.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is settable on this binding.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    private TripSummaryBindingImpl(androidx.databinding.DataBindingComponent component, View view, Object[] objArr) {
        super(component, view, 0, (LinearLayout) objArr[0], (TextView) objArr[5], (TextView) objArr[4], (TextView) objArr[1], (TextView) objArr[3], (TextView) objArr[6]);
        // -1 marks every bit dirty until invalidateAll narrows it. Slots match the details row: 0
        // container, 1 dropText, 2 status view, 3 timeText, 4 pickupText, 5 titleText, 6 fareText.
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
