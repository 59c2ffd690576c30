/*
 * Fills a full trip card from a Trip and a trip key. Setters and observable callbacks set bits in
 * mDirtyFlags under the instance lock, and requestRebind schedules a pass. executeBindings copies
 * and clears the bits, recomputes only the values whose inputs changed and writes them through
 * matching masks. Two ObservableBooleans are watched: the rider-accepted flag for the key in local
 * field 0, and the parking-slot visibility flag in local field 1. The views show the trip status
 * with its color, the parking slot, stop, driver name and phone, start point, trip id with type
 * label, the relevant-time street and the rider status.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class TripItemBinding extends app.databinding2.TripItemBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final android.util.SparseIntArray viewsWithIds;
    // views
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * Shown or hidden by the Trip's bouncer-required flag. This view comes from slot 1, separate
     * from the view the base class receives from slot 15.
     */
    private final android.widget.ImageView ivLocation;
    /**
     * A row shown only while the parking-slot observable is true.
     */
    private final android.widget.LinearLayout mboundView11;
    /**
     * Shows the first element of findRiderStatus for the current trip key.
     */
    private final android.widget.TextView mboundView13;
    /**
     * Shown only when the trip status key is not the empty string.
     */
    private final android.view.View mboundView6;
    /**
     * A row shown only when hasDriverName returns true.
     */
    private final android.widget.LinearLayout mboundView8;

    // dirty flag: bit 0 = isRiderAccepted, bit 1 = parking, bit 2 = viewModel, bit 3 = tripKey, bit 4 = invalidate all
    private  long mDirtyFlags = -1L;
    static {
        androidx.databinding.ViewDataBinding.IncludedLayouts tempIncludes = null;
        includes = tempIncludes;
        // Three ids without binding tags go to slots 15, 16 and 17 of the 18-slot array that
        // mapBindings fills.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(com.mibeza.transportrider.R.id.ivLocation, 15);
        viewsWithIds.put(com.mibeza.transportrider.R.id.time, 16);
        viewsWithIds.put(com.mibeza.transportrider.R.id.ivTripStatus, 17);
    }


    public TripItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, includes, viewsWithIds));
    }
    private TripItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 gives one observable slot for the rider-accepted flag and one for
        // the parking flag.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // Each bound view's tag is reset to null once mapBindings has used it to locate the view.
        this.actionButton.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.ivLocation = (android.widget.ImageView) bindings[1];
        this.ivLocation.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        this.detailText.setTag(null);
        this.dateText.setTag(null);
        this.nameText.setTag(null);
        this.codeText.setTag(null);
        this.titleText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        // Every bit starts set and invalidateAll sets bit 4, so the first pass fills all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 4 is part of every mask in executeBindings (0x1f, 0x14, 0x16, 0x1d, 0x1c),
                // so it forces a full recompute and rewrite.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(app.booking.model.Trip ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 2 is also in every mask, so a new Trip recomputes all views and re-registers
            // both observables.
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners with BR id 9 before the rebind is requested.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setTripKey(java.lang.String TripKey) {
        this.mTripKey = TripKey;
        synchronized(this) {
            // Bit 3 is only in 0x1d and 0x1c, so a new key refreshes just the action button and
            // the rider status. Both look the key up in the Trip.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // viewModel is BR id 9, tripKey 7.
        if (variableId == 9) {
            setViewModel((app.booking.model.Trip) variable);
            return true;
        }
        if (variableId == 7) {
            setTripKey((java.lang.String) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // onChangeStatus handles slot 0, which holds the rider-accepted observable.
        // onChangeTripCode handles slot 1, which holds the parking-slot observable.
        switch (localFieldId) {
            case 0 :
                return onChangeStatus((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeTripCode((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole observable changed
    private boolean onChangeStatus(androidx.databinding.ObservableBoolean Status, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Bit 0 reaches the action button through mask 0x1d but stays out of 0x1c, so
                    // the rider status lookup is not repeated.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTripCode(androidx.databinding.ObservableBoolean TripCode, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Bit 1 is only in mask 0x16, so it rereads the parking observable and updates
                    // only the parking row.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means changes that arrive mid-pass set bits for
            // the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.booking.model.Trip viewModel = mViewModel;
        java.lang.String tripKey = mTripKey;
        boolean viewModelHasDriverName;
        java.lang.String viewModelDriverPhone;
        java.lang.String viewModelParkingSlotNoAddVi;
        java.lang.String viewModelTripStatusDisplayKeyAddVi;
        int viewModelTripStatusColor;
        boolean viewModelTripStatusDisplayKeyIsEmptyNot;
        java.lang.String viewModelDriverName;
        java.lang.Boolean viewModelBouncerRequired;
        java.lang.String timeAddViewModelRelevantTimeStreet1;
        boolean viewModelParkingObservableGet;
        java.lang.String viewModelStopLocation;
        java.lang.String viewModelTripStartPoint;
        java.lang.String titleTextTripIdAddViewModelTripTypeLabel;

        // 0x1f covers all five bits. If none is set, every value falls to its default and nothing
        // is written.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x14 is the view model bit or the invalidate-all bit; only then do the Trip getters
            // run.
            if ((dirtyFlags & 0x14L) != 0) {
                app.booking.model.LocationDetail viewModelRelevantTime;
                java.lang.String viewModelParkingSlotNo;
                java.lang.String viewModelTripTypeLabel;
                kotlin.Pair<java.lang.String, java.lang.Integer> viewModelTripStatusDisplay;
                java.lang.String viewModelTripId;
                if (viewModel != null) {
                    viewModelHasDriverName = viewModel.hasDriverName();
                    viewModelDriverPhone = viewModel.getDriverPhone();
                    viewModelDriverName = viewModel.getDriverName();
                    viewModelBouncerRequired = viewModel.getBouncerRequired();
                    viewModelTripStartPoint = viewModel.getTripStartPoint();
                    viewModelStopLocation = viewModel.getStopLocation();
                    viewModelParkingSlotNo = viewModel.getParkingSlotNo();
                    viewModelTripTypeLabel = viewModel.getTripTypeLabel();
                    viewModelTripStatusDisplay = viewModel.getTripStatusDisplay();
                    viewModelRelevantTime = viewModel.getRelevantTime();
                    viewModelTripId = viewModel.getTripId();
                } else {
                    viewModelHasDriverName = false;
                    viewModelDriverPhone = null;
                    viewModelTripTypeLabel = null;
                    viewModelTripStatusDisplay = null;
                    viewModelTripId = null;
                    viewModelParkingSlotNo = null;
                    viewModelDriverName = null;
                    viewModelBouncerRequired = null;
                    viewModelTripStartPoint = null;
                    viewModelStopLocation = null;
                    viewModelRelevantTime = null;
                }
                viewModelParkingSlotNoAddVi = " " + viewModelParkingSlotNo;
                // Example: trip id 42 with type label L produces the trip_id string followed by ":
                // 42 (L)" once the label is appended.
                java.lang.String titleTextTripIdAddViewModelTripId = titleText.getResources().getString(com.mibeza.transportrider.R.string.trip_id) + ": " + viewModelTripId;
                java.lang.String viewModelTripStatusDisplayKey;
                java.lang.Integer viewModelTripStatusDisplayValue;
                if (viewModelTripStatusDisplay != null) {
                    viewModelTripStatusDisplayKey = viewModelTripStatusDisplay.getFirst();
                    viewModelTripStatusDisplayValue = viewModelTripStatusDisplay.getSecond();
                } else {
                    viewModelTripStatusDisplayKey = null;
                    viewModelTripStatusDisplayValue = null;
                }
                java.lang.String viewModelRelevantTimeStreet = viewModelRelevantTime != null ? viewModelRelevantTime.getStreet() : null;
                viewModelTripStatusDisplayKeyAddVi = " " + viewModelTripStatusDisplayKey;
                java.lang.String timeAddViewModelRelevantTimeStreet = "Time: " + viewModelRelevantTimeStreet;
                // A null status key counts as not empty, so mboundView6 is shown unless the key is
                // exactly the empty string.
                boolean viewModelTripStatusDisplayKeyIsEmpty = viewModelTripStatusDisplayKey != null ? viewModelTripStatusDisplayKey.isEmpty() : false;
                // the second value of the status pair is a color resource
                viewModelTripStatusColor = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), ViewDataBinding.safeUnbox(viewModelTripStatusDisplayValue));
                timeAddViewModelRelevantTimeStreet1 = timeAddViewModelRelevantTimeStreet + " ";
                viewModelTripStatusDisplayKeyIsEmptyNot = !viewModelTripStatusDisplayKeyIsEmpty;
                titleTextTripIdAddViewModelTripTypeLabel = titleTextTripIdAddViewModelTripId + " (" + viewModelTripTypeLabel + ")";
            } else {
                viewModelParkingSlotNoAddVi = null;
                titleTextTripIdAddViewModelTripTypeLabel = null;
                viewModelHasDriverName = false;
                viewModelDriverPhone = null;
                viewModelTripStatusDisplayKeyIsEmptyNot = false;
                viewModelTripStatusColor = 0;
                timeAddViewModelRelevantTimeStreet1 = null;
                viewModelTripStatusDisplayKeyAddVi = null;
                viewModelDriverName = null;
                viewModelBouncerRequired = null;
                viewModelTripStartPoint = null;
                viewModelStopLocation = null;
            }
            // 0x16 adds the parking bit to the view model and invalidate-all bits, so a parking
            // flag change rereads only this observable.
            if ((dirtyFlags & 0x16L) != 0) {
                androidx.databinding.ObservableBoolean viewModelParkingObservable;
                if (viewModel != null) {
                    viewModelParkingObservable = viewModel.getParkingSlotVisibility();
                } else {
                    viewModelParkingObservable = null;
                }
                // Slot 1 now watches the parking observable of the current Trip, and a later
                // change to it arrives as bit 1.
                updateRegistration(1, viewModelParkingObservable);
                if (viewModelParkingObservable != null) {
                    viewModelParkingObservableGet = viewModelParkingObservable.get();
                } else {
                    viewModelParkingObservableGet = false;
                }
            } else {
                viewModelParkingObservableGet = false;
            }
        } else {
            viewModelParkingSlotNoAddVi = null;
            titleTextTripIdAddViewModelTripTypeLabel = null;
            viewModelHasDriverName = false;
            viewModelDriverPhone = null;
            viewModelTripStatusDisplayKeyIsEmptyNot = false;
            viewModelTripStatusColor = 0;
            viewModelStopLocation = null;
            viewModelTripStartPoint = null;
            viewModelTripStatusDisplayKeyAddVi = null;
            viewModelDriverName = null;
            viewModelBouncerRequired = null;
            viewModelParkingObservableGet = false;
            timeAddViewModelRelevantTimeStreet1 = null;
        }
        // 0x1d is the rider-accepted, view model, trip key or invalidate-all bit. A parking change
        // on its own skips this block.
        long riderFlags = dirtyFlags & 0x1dL;
        int viewModelFindRiderStatusVisibility;
        int viewModelIsRiderAcceptedGetVisibleGone;
        java.lang.String viewModelFindRiderStatusTripKeyGetKey;
        if (riderFlags != 0) {
            androidx.databinding.ObservableBoolean viewModelIsRiderAccepted;
            if (viewModel != null) {
                viewModelIsRiderAccepted = viewModel.isRiderAccepted(tripKey);
            } else {
                viewModelIsRiderAccepted = null;
            }
            viewModelFindRiderStatusVisibility = 0;
            // Registered whenever this block runs, so slot 0 follows the observable for the
            // current Trip and key.
            updateRegistration(0, viewModelIsRiderAccepted);
            boolean viewModelIsRiderAcceptedGet;
            if (viewModelIsRiderAccepted != null) {
                viewModelIsRiderAcceptedGet = viewModelIsRiderAccepted.get();
            } else {
                viewModelIsRiderAcceptedGet = false;
            }
            if (riderFlags != 0) {
                dirtyFlags |= viewModelIsRiderAcceptedGet ? 0x40L : 0x20L;
            }
            // A false value or a missing observable hides the action button.
            viewModelIsRiderAcceptedGetVisibleGone = viewModelIsRiderAcceptedGet ? View.VISIBLE : View.GONE;
            // 0x1c leaves out the rider-accepted bit. A change of that flag alone leaves the rider
            // status text null here, and the write below is gated by 0x1c, so that null is never
            // applied.
            long riderStatusFlags = dirtyFlags & 0x1cL;
            if (riderStatusFlags != 0) {
                kotlin.Pair<java.lang.String, java.lang.Integer> viewModelFindRiderStatusTripKey;
                if (viewModel != null) {
                    viewModelFindRiderStatusTripKey = viewModel.findRiderStatus(tripKey);
                } else {
                    viewModelFindRiderStatusTripKey = null;
                }
                if (viewModelFindRiderStatusTripKey != null) {
                    viewModelFindRiderStatusTripKeyGetKey = viewModelFindRiderStatusTripKey.getFirst();
                } else {
                    viewModelFindRiderStatusTripKeyGetKey = null;
                }
                boolean viewModelFindRiderStatusTripKeyGetKeyIsEmpty = viewModelFindRiderStatusTripKeyGetKey != null ? viewModelFindRiderStatusTripKeyGetKey.isEmpty() : false;
                if (riderStatusFlags != 0) {
                    dirtyFlags |= viewModelFindRiderStatusTripKeyGetKeyIsEmpty ? 0x100L : 0x80L;
                }
                // Only an empty status string hides the rider status. A null pair or null text
                // keeps it VISIBLE with no text.
                viewModelFindRiderStatusVisibility = viewModelFindRiderStatusTripKeyGetKeyIsEmpty ? View.GONE : View.VISIBLE;
            } else {
                viewModelFindRiderStatusTripKeyGetKey = null;
            }
        } else {
            viewModelFindRiderStatusVisibility = 0;
            viewModelFindRiderStatusTripKeyGetKey = null;
            viewModelIsRiderAcceptedGetVisibleGone = 0;
        }

        // Each write is gated by the mask its value was computed under, so defaults from skipped
        // branches never reach the views.
        if ((dirtyFlags & 0x1dL) != 0) {
            this.actionButton.setVisibility(viewModelIsRiderAcceptedGetVisibleGone);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // bouncerRequired is passed through as a nullable Boolean, so its null case is left to
            // BindingAdapters.setVisibility.
            app.ui.binding.BindingAdapters.setVisibility(this.ivLocation, viewModelBouncerRequired);
            app.ui.binding.BindingAdapters.setVisibility(this.mboundView6, Boolean.valueOf(viewModelTripStatusDisplayKeyIsEmptyNot));
            app.ui.binding.BindingAdapters.setVisibility(this.mboundView8, Boolean.valueOf(viewModelHasDriverName));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, viewModelTripStatusDisplayKeyAddVi);
            // The status color from the pair is applied together with the status text on every
            // Trip change.
            this.labelText.setTextColor(viewModelTripStatusColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, viewModelParkingSlotNoAddVi);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, viewModelStopLocation);
            // dateText shows the driver name and nameText the driver phone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, viewModelDriverName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelDriverPhone);
            // codeText shows the trip start point and titleText the trip id with its type label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeText, viewModelTripStartPoint);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleTextTripIdAddViewModelTripTypeLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, timeAddViewModelRelevantTimeStreet1);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // Receives false when there is no Trip or no parking observable.
            app.ui.binding.BindingAdapters.setVisibility(this.mboundView11, Boolean.valueOf(viewModelParkingObservableGet));
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Text and visibility are written together, so a rider status that becomes empty is
            // hidden in the same pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, viewModelFindRiderStatusTripKeyGetKey);
            this.mboundView13.setVisibility(viewModelFindRiderStatusVisibility);
        }
    }
}
