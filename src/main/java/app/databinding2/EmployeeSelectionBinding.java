/*
 * Concrete binding for the employee selection layout, which includes the common list layout inside
 * a cab container. Each setter stores its value, sets one dirty bit in pendingFlags and requests a
 * rebind. executeBindings then takes and clears those bits under the object lock and updates only
 * the views whose bits are set. The included ListScreenBinding receives the screen model through
 * setState and is bound in the same pass. Its pending state also counts toward hasPendingBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mibeza.transportlibrary.ui.customviews.slidebutton.SlideButton;
import com.mibeza.transportlibrary.ui.customviews.slidebutton.SlideButtonListener;
import com.mibeza.transportlibrary.ui.tripdetail.TripDetailsStripView;
import com.mibeza.transportrider.R;

import app.ui.binding.BindingAdapters;
import app.ui.binding.ListScreenBinding;
import app.ui.binding.ProfileHandler;
import app.booking.model.Trip;

public class EmployeeSelectionBinding extends EmployeeSelectionBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final CoordinatorLayout rootLayout;

  private final FrameLayout cabContainer;

  private final ListScreenBinding commonListLayout;

  /**
   * Dirty bits: 1 is the trip model, 2 the screen model, 8 the slide callback and 16 a full
   * invalidation. The field starts at -1, but the constructor's invalidateAll replaces it with 16
   * before any pass runs.
   */
  private long pendingFlags = -1L;

  static {
    // The view at slot 4 holds the included common_list_layout, and that layout's binding is
    // placed at slot 6 of the 18-slot array.
    sIncludes = new ViewDataBinding.IncludedLayouts(18);
    sIncludes.setIncludes(4, new String[] {"common_list_layout"}, new int[] {6}, new int[] {R.layout.common_list_layout});
    // Views located by resource id rather than by binding tag; each id maps to its slot in the
    // bindings array, 7 through 17.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 7);
    sViewsWithIds.put(R.id.tvScreenTitle, 8);
    sViewsWithIds.put(R.id.llActionContainer, 9);
    sViewsWithIds.put(R.id.ivCloseButton, 10);
    sViewsWithIds.put(R.id.tvEmployeeSelectionCount, 11);
    sViewsWithIds.put(R.id.tvPresent, 12);
    sViewsWithIds.put(R.id.tvAbsent, 13);
    sViewsWithIds.put(R.id.rltTripId, 14);
    sViewsWithIds.put(R.id.flCabContainer, 15);
    sViewsWithIds.put(R.id.tripDetailStripView, 16);
    sViewsWithIds.put(R.id.ivCab, 17);
  }

  public EmployeeSelectionBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the inflated view tree once and fills an 18-slot array from the binding
    // tags, the include table and the id table. The private constructor then reads the views out
    // of that array by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private EmployeeSelectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (SlideButton) bindings[5], (FrameLayout) bindings[15], (ImageView) bindings[3], (ImageView) bindings[17], (ImageView) bindings[10], (LinearLayout) bindings[9], (ConstraintLayout) bindings[14], (Toolbar) bindings[7], (TripDetailsStripView) bindings[16], (TextView) bindings[13], (TextView) bindings[11], (TextView) bindings[12], (TextView) bindings[8], (TextView) bindings[1], (TextView) bindings[2]);
    // The tags set in the layout to locate bound views are cleared once the views have been found.
    this.slideButton.setTag(null);
    this.checkInIcon.setTag(null);
    this.rootLayout = (CoordinatorLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.cabContainer = (FrameLayout) bindings[4];
    this.cabContainer.setTag(null);
    this.commonListLayout = (ListScreenBinding) bindings[6];
    // Makes this binding the container of the included one, so rebind requests from the included
    // binding go through this one.
    setContainedBinding(this.commonListLayout);
    this.tripStatusText.setTag(null);
    this.tripIdText.setTag(null);
    setRootTag(root);
    // This call must come after commonListLayout is assigned, because invalidateAll also
    // invalidates the included binding. It marks everything dirty so that the first pass fills
    // every bound view.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The ids are data binding variable ids. An unknown id returns false, which tells the caller
    // this layout has no such variable.
    if (8 == variableId) {
      setSlideCallback((SlideButtonListener) variable);
    } else if (4 == variableId) {
      setScreenModel((ProfileHandler) variable);
    } else if (9 == variableId) {
      setTripDetailsModel((Trip) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setSlideCallback(SlideButtonListener SlideCallback) {
    this.mSlideCallback = SlideCallback;
    // The bit is set under the same lock that executeBindings uses to take and clear the bits, so
    // a change made during a pass is kept for the next pass.
    synchronized(this) {
      pendingFlags |= 8L;
    }
    // The change is announced under the same id that setVariable uses. requestRebind then
    // schedules executeBindings instead of running it immediately.
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public void setScreenModel(ProfileHandler ScreenModel) {
    this.mScreenModel = ScreenModel;
    synchronized(this) {
      // Bit 2 drives the setState call on the included list binding.
      pendingFlags |= 2L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public void setTripDetailsModel(Trip TripDetailsModel) {
    this.mTripDetailsModel = TripDetailsModel;
    synchronized(this) {
      // Bit 1 drives the check-in icon and both trip text views.
      pendingFlags |= 1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // This binding's own bits are checked first. Otherwise the answer comes from the included
      // list binding, so pending work there also counts.
      if (pendingFlags != 0) {
        return true;
      }
    }
    if (commonListLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns instead of OR-ing. Bit 16 is part of every mask in executeBindings, so all three
      // view groups are rebound; the included binding is invalidated as well.
      pendingFlags = 16L;
    }
    commonListLayout.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The base was given a local field count of 0, so no observable field is registered and this
    // method always returns false.
    switch (localFieldId) {
      default:
      return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0L;
    synchronized(this) {
      // The bits are copied and cleared in one locked step, and the rest of the pass works only
      // from the local copy.
      dirtyFlags = pendingFlags;
      pendingFlags = 0;
    }
    java.lang.String tripDetailsModelTimeLabel = null;
    java.lang.String tripDetailsModelTripTypeLabel = null;
    Trip tripDetailsModel = mTripDetailsModel;
    java.lang.Boolean tripDetailsModelBouncerRequired = null;
    SlideButtonListener slideCallback = mSlideCallback;
    ProfileHandler screenModel = mScreenModel;
    java.lang.String tripDetailsModelTripId = null;
    java.lang.String tripIdLabel = null;

    // Mask 0x11 combines bits 1 and 16, so the trip fields are read only after the trip changes or
    // after a full invalidation.
    if ((dirtyFlags & 0x11) != 0) {

        // With a null trip every read value stays null. The label is still built and the views are
        // still written.
        if (tripDetailsModel != null) {
          // read tripDetailsModel.tripTypeLabel
          tripDetailsModelTripTypeLabel = tripDetailsModel.getTripTypeLabel();
          // read tripDetailsModel.bouncerRequired
          tripDetailsModelBouncerRequired = tripDetailsModel.getBouncerRequired();
          // read tripDetailsModel.tripId
          tripDetailsModelTripId = tripDetailsModel.getTripId();
          // read tripDetailsModel.timeLabel
          tripDetailsModelTimeLabel = tripDetailsModel.getTimeLabel();
        }

        // builds "<trip_id>: <tripId> (<tripTypeLabel>)"
        tripIdLabel = tripIdText.getResources().getString(R.string.trip_id) + ": " + tripDetailsModelTripId;
        // Example: with trip id T-17 and type label Login, the label is the trip_id string
        // followed by ": T-17 (Login)".
        tripIdLabel = tripIdLabel + " (";
        tripIdLabel = tripIdLabel + tripDetailsModelTripTypeLabel;
        tripIdLabel = tripIdLabel + ")";
      }

    // Mask 0x18 combines bits 8 and 16, so the slide button receives the callback after
    // setSlideCallback or a full invalidation, even when the callback is null.
    if ((dirtyFlags & 0x18) != 0) {
      this.slideButton.setSlideButtonCallback(slideCallback);
    }
    if ((dirtyFlags & 0x11) != 0) {
      // The Boolean from getBouncerRequired stays null when there is no trip and is passed to
      // BindingAdapters.setVisibility unchanged.
      BindingAdapters.setVisibility(this.checkInIcon, tripDetailsModelBouncerRequired);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tripStatusText, tripDetailsModelTimeLabel);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tripIdText, tripIdLabel);
    }
    // Mask 0x12 combines bits 2 and 16, so the screen model reaches the included binding after
    // setScreenModel or a full invalidation.
    if ((dirtyFlags & 0x12) != 0) {
      this.commonListLayout.setState(screenModel);
    }
    // Runs the included binding's pending bindings right after setState, so parent and child views
    // update in the same pass.
    ViewDataBinding.executeBindingsOn(this.commonListLayout);
  }
}
