/*
 * Concrete binding that shows a Trip on the trip details screen. setTripDetailsModel stores the
 * trip, sets dirty bit 1 and requests a rebind, while invalidateAll sets bit 4. executeBindings
 * swaps the bits out under the object lock. When either bit is set, it reads the trip getters,
 * builds the title text from a string resource and writes the image and five text views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mibeza.transportlibrary.ui.customviews.slidebutton.SlideButton;
import com.mibeza.transportrider.R;

import app.ui.binding.BindingAdapters;
import app.booking.model.Rider;
import app.booking.model.Trip;

public class TripDetailsBinding extends TripDetailsBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final CoordinatorLayout rootLayout;

  /**
   * Bit 1 means the trip was set and bit 4 means a full invalidation. The starting -1 is replaced
   * with 4 in the constructor.
   */
  private long pendingFlags = -1L;

  static {
    // There are no includes. Slots 1 to 6 are the tagged views that get bound, and slots 7 to 18
    // are found by id.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbarContainer, 7);
    sViewsWithIds.put(R.id.rltTripId, 8);
    sViewsWithIds.put(R.id.imgTripDetail, 9);
    sViewsWithIds.put(R.id.cvDriver, 10);
    sViewsWithIds.put(R.id.rltDriver, 11);
    sViewsWithIds.put(R.id.lntDriverName, 12);
    sViewsWithIds.put(R.id.map, 13);
    sViewsWithIds.put(R.id.cvSlideButton, 14);
    sViewsWithIds.put(R.id.llErrorContainer, 15);
    sViewsWithIds.put(R.id.pbProgress, 16);
    sViewsWithIds.put(R.id.tvMessage, 17);
    sViewsWithIds.put(R.id.btnMessageRetry, 18);
  }

  public TripDetailsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  private TripDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3 is driverPhoto, stored as tripImage. Slots 1, 2, 4, 5 and 6 are the route, title,
    // time, status and driver name texts.
    super(bindingComponent, root, 0, (Button) bindings[18], (CardView) bindings[10], (SlideButton) bindings[14], (ImageView) bindings[3], (ImageView) bindings[9], (LinearLayout) bindings[15], (LinearLayout) bindings[12], (FrameLayout) bindings[13], (ProgressBar) bindings[16], (LinearLayout) bindings[11], (LinearLayout) bindings[8], (View) bindings[7], (TextView) bindings[17], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[1], (TextView) bindings[2]);
    this.tripImage.setTag(null);
    this.rootLayout = (CoordinatorLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.driverName.setTag(null);
    this.tripStatus.setTag(null);
    this.tripTime.setTag(null);
    this.tripRoute.setTag(null);
    this.tripTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only id 9, the trip model, is handled here; other ids return false.
    if (9 == variableId) {
      setTripDetailsModel((Trip) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setTripDetailsModel(Trip TripDetailsModel) {
    this.mTripDetailsModel = TripDetailsModel;
    // Set under the lock that executeBindings uses to swap the bits out, so a trip set during a
    // pass is bound in the next pass.
    synchronized(this) {
      pendingFlags |= 1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public void setViewState(Rider view) {
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (pendingFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 4 is part of mask 5, so the next pass rewrites every bound view.
      pendingFlags = 4L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
      return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0L;
    synchronized(this) {
      dirtyFlags = pendingFlags;
      pendingFlags = 0;
    }
    Trip tripDetailsModel = mTripDetailsModel;
    java.lang.String tripDetailsModelTimeLabel = null;
    java.lang.String tripDetailsModelDriverFullName = null;
    java.lang.String tripDetailsModelTripTypeLabel = null;
    java.lang.String tripDetailsModelDriverName = null;
    java.lang.String tripDetailsModelDriverPhone = null;
    java.lang.String tripDetailsModelTripId = null;
    java.lang.String tripDetailsModelDriverNumber = null;

    // Mask 5 combines bits 1 and 4, so the trip is read only after setTripDetailsModel or a full
    // invalidation.
    if ((dirtyFlags & 5) != 0) {

        // Without a trip all getters are skipped and each value stays null.
        if (tripDetailsModel != null) {
          // read tripDetailsModel.driverPhone
          tripDetailsModelDriverPhone = tripDetailsModel.getDriverPhone();
          // read tripDetailsModel.driverName
          tripDetailsModelDriverName = tripDetailsModel.getDriverName();
          // read tripDetailsModel.tripTypeLabel
          tripDetailsModelTripTypeLabel = tripDetailsModel.getTripTypeLabel();
          // read tripDetailsModel.driverFullName
          tripDetailsModelDriverFullName = tripDetailsModel.getDriverFullName();
          // read tripDetailsModel.driverNumber
          tripDetailsModelDriverNumber = tripDetailsModel.getDriverNumber();
          // read tripDetailsModel.tripId
          tripDetailsModelTripId = tripDetailsModel.getTripId();
          // read tripDetailsModel.timeLabel
          tripDetailsModelTimeLabel = tripDetailsModel.getTimeLabel();
        }

        // builds "<trip_id>: <tripId> (<tripTypeLabel>)"
        tripDetailsModelTripId = tripTitle.getResources().getString(R.string.trip_id) + ": " + tripDetailsModelTripId;
        // Example: with trip id 42 and type label Drop, tripTitle shows the trip_id string
        // followed by ": 42 (Drop)". The tripId local is reused to hold the whole title.
        tripDetailsModelTripId = tripDetailsModelTripId + " (";
        tripDetailsModelTripId = tripDetailsModelTripId + tripDetailsModelTripTypeLabel;
        tripDetailsModelTripId = tripDetailsModelTripId + ")";
      }
    if ((dirtyFlags & 5) != 0) {
      // The image call receives getDriverNumber. Among the texts, tripStatus shows getDriverPhone,
      // tripTime getDriverFullName and tripRoute getTimeLabel.
      BindingAdapters.loadProfileImage(this.tripImage, tripDetailsModelDriverNumber);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.driverName, tripDetailsModelDriverName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tripStatus, tripDetailsModelDriverPhone);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tripTime, tripDetailsModelDriverFullName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tripRoute, tripDetailsModelTimeLabel);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tripTitle, tripDetailsModelTripId);
    }
  }
}
