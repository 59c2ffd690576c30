/*
 * Fills a compact trip card from a Trip and a trip key. Each setter records a dirty bit and
 * requests a rebind; executeBindings later reads the bits, recomputes only the values whose inputs
 * changed and writes them into the views. The ObservableBoolean that isRiderAccepted returns for
 * the key is registered as local field 0. Its changes set bit 0 through onFieldChange and trigger
 * another pass. mDirtyFlags is shared by the setters, the observable callback and the binding
 * pass, so every access is synchronized on the instance, and the pass copies and clears it in one
 * step.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class CompactItemBinding extends app.databinding2.CompactItemBaseBinding {

    /**
     * There are no included layouts, so this stays null and mapBindings only locates plain views.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final android.util.SparseIntArray viewsWithIds;
    // views
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * Shown only when the trip status key is not the empty string.
     */
    private final android.view.View mboundView4;
    /**
     * Shows the rider status text that findRiderStatus returns for the current trip key.
     */
    private final android.widget.TextView mboundView6;

    // dirty flag: bit 0 = isRiderAccepted, bit 1 = viewModel, bit 2 = tripKey, bit 3 = invalidate all
    private  long mDirtyFlags = -1L;
    static {
        androidx.databinding.ViewDataBinding.IncludedLayouts tempIncludes = null;
        includes = tempIncludes;
        // Maps three view ids that carry no binding tag to fixed slots 8, 9 and 10 of the bindings
        // array, which the constructor then reads by slot.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(com.mibeza.transportrider.R.id.ivLocation, 8);
        viewsWithIds.put(com.mibeza.transportrider.R.id.time, 9);
        viewsWithIds.put(com.mibeza.transportrider.R.id.ivTripStatus, 10);
    }


    public CompactItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an 11-slot array, one slot per view of interest, and the private
        // constructor casts each view from its slot index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }
    private CompactItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 gives one observable slot, used for the rider-accepted flag. The
        // views are passed in the order of the base constructor's parameters, not in slot order.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Each bound view's tag is reset to null once mapBindings has used it to locate the view.
        this.actionButton.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        this.detailText.setTag(null);
        this.dateText.setTag(null);
        // setRootTag links the root view to this binding before the first pass is scheduled.
        setRootTag(root);
        // Marks everything dirty so that the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 alone is enough, because every mask in executeBindings (0xf, 0xa, 0xe)
                // includes 0x8. Setting it therefore forces all values to be recomputed and
                // rewritten.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means a pass is still owed.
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
            // Bit 1 drives the status, start point, id and time texts. Through masks 0xe and 0xf
            // it also refreshes the rider status and the action button.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setTripKey(java.lang.String TripKey) {
        this.mTripKey = TripKey;
        synchronized(this) {
            // Bit 2 falls only in masks 0xe and 0xf, so a new key refreshes just the rider status
            // and the action button. Both of these look the key up in the Trip.
            mDirtyFlags |= 0x4L;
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
        // Any other id is not a variable of this layout, so false tells the caller the value was
        // not consumed.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered, and it holds the rider-accepted flag.
        switch (localFieldId) {
            case 0 :
                return onChangeTripKeyState((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole observable changed
    private boolean onChangeTripKeyState(androidx.databinding.ObservableBoolean TripKeyState, int fieldId) {
        // Only fieldId 0, a change of the whole value, sets bit 0. Returning true lets the base
        // class schedule a rebind; any other id returns false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            // Copying and clearing under the lock means a setter that runs during the pass marks a
            // fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.booking.model.Trip viewModel = mViewModel;
        java.lang.String tripKey = mTripKey;
        java.lang.String viewModelTripStatusDisplayKeyAddVi;
        java.lang.String timeAddViewModelRelevantTimeStreet1;
        java.lang.String viewModelFindRiderStatusTripKeyGetKey;
        int viewModelFindRiderStatusVisibility;
        int viewModelIsRiderAcceptedGetVisibleGone;
        boolean viewModelTripStatusDisplayKeyIsEmptyNot;
        java.lang.String detailTextTripIdAddViewModelTripTypeLabel;
        java.lang.String viewModelTripStartPoint;

        // 0xf covers all four bits. When none is set, every value stays at null, false or 0 and no
        // write below runs.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xa is the view model bit or the invalidate-all bit; only then are the Trip getters
            // called.
            if ((dirtyFlags & 0xaL) != 0) {
                java.lang.String viewModelTripTypeLabel;
                kotlin.Pair<java.lang.String, java.lang.Integer> viewModelTripStatusDisplay;
                app.booking.model.LocationDetail viewModelRelevantTime;
                java.lang.String viewModelTripId;
                // A null view model leaves every getter result null. The concatenated texts are
                // still built with the literal null in them, so the date text becomes "Time: null
                // ".
                if (viewModel != null) {
                    viewModelTripTypeLabel = viewModel.getTripTypeLabel();
                    viewModelTripStatusDisplay = viewModel.getTripStatusDisplay();
                    viewModelTripStartPoint = viewModel.getTripStartPoint();
                    viewModelRelevantTime = viewModel.getRelevantTime();
                    viewModelTripId = viewModel.getTripId();
                } else {
                    viewModelTripTypeLabel = null;
                    viewModelTripStatusDisplay = null;
                    viewModelTripId = null;
                    viewModelTripStartPoint = null;
                    viewModelRelevantTime = null;
                }
                java.lang.String viewModelTripStatusDisplayKey;
                if (viewModelTripStatusDisplay != null) {
                    viewModelTripStatusDisplayKey = viewModelTripStatusDisplay.getFirst();
                } else {
                    viewModelTripStatusDisplayKey = null;
                }
                java.lang.String viewModelRelevantTimeStreet = viewModelRelevantTime != null ? viewModelRelevantTime.getStreet() : null;
                // Example: trip id 42 and type label L produce the trip_id string followed by ":
                // 42 (L)" once the label is appended below.
                java.lang.String detailTextTripIdAddViewModelTripId = detailText.getResources().getString(com.mibeza.transportrider.R.string.trip_id) + ": " + viewModelTripId;
                // A null key counts as not empty, so mboundView4 receives true for a missing pair.
                // Only an empty string hides it.
                boolean viewModelTripStatusDisplayKeyIsEmpty = viewModelTripStatusDisplayKey != null ? viewModelTripStatusDisplayKey.isEmpty() : false;
                viewModelTripStatusDisplayKeyAddVi = " " + viewModelTripStatusDisplayKey;
                java.lang.String timeAddViewModelRelevantTimeStreet = "Time: " + viewModelRelevantTimeStreet;
                viewModelTripStatusDisplayKeyIsEmptyNot = !viewModelTripStatusDisplayKeyIsEmpty;
                timeAddViewModelRelevantTimeStreet1 = timeAddViewModelRelevantTimeStreet + " ";
                detailTextTripIdAddViewModelTripTypeLabel = detailTextTripIdAddViewModelTripId + " (" + viewModelTripTypeLabel + ")";
            } else {
                detailTextTripIdAddViewModelTripTypeLabel = null;
                viewModelTripStatusDisplayKeyAddVi = null;
                timeAddViewModelRelevantTimeStreet1 = null;
                viewModelTripStartPoint = null;
                viewModelTripStatusDisplayKeyIsEmptyNot = false;
            }
            // 0xe is the view model, trip key or invalidate-all bit, because the rider status
            // depends on both the Trip and the key.
            long riderStatusFlags = dirtyFlags & 0xeL;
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
                    dirtyFlags |= viewModelFindRiderStatusTripKeyGetKeyIsEmpty ? 0x80L : 0x40L;
                }
                // Only an empty string hides the rider status. A null pair or null text leaves it
                // VISIBLE with no text.
                viewModelFindRiderStatusVisibility = viewModelFindRiderStatusTripKeyGetKeyIsEmpty ? View.GONE : View.VISIBLE;
            } else {
                viewModelFindRiderStatusTripKeyGetKey = null;
                viewModelFindRiderStatusVisibility = 0;
            }
            // This runs for any dirty bit, so slot 0 always tracks the observable for the current
            // Trip and key. updateRegistration replaces whatever slot 0 watched before.
            androidx.databinding.ObservableBoolean viewModelIsRiderAccepted = viewModel != null ? viewModel.isRiderAccepted(tripKey) : null;
            updateRegistration(0, viewModelIsRiderAccepted);
            boolean viewModelIsRiderAcceptedGet;
            if (viewModelIsRiderAccepted != null) {
                viewModelIsRiderAcceptedGet = viewModelIsRiderAccepted.get();
            } else {
                viewModelIsRiderAcceptedGet = false;
            }
            if ((dirtyFlags & 0xfL) != 0) {
                dirtyFlags |= viewModelIsRiderAcceptedGet ? 0x20L : 0x10L;
            }
            // A false value or a missing observable hides the action button.
            viewModelIsRiderAcceptedGetVisibleGone = viewModelIsRiderAcceptedGet ? View.VISIBLE : View.GONE;
        } else {
            viewModelTripStatusDisplayKeyIsEmptyNot = false;
            viewModelTripStatusDisplayKeyAddVi = null;
            timeAddViewModelRelevantTimeStreet1 = null;
            viewModelFindRiderStatusTripKeyGetKey = null;
            viewModelFindRiderStatusVisibility = 0;
            viewModelIsRiderAcceptedGetVisibleGone = 0;
            viewModelTripStartPoint = null;
            detailTextTripIdAddViewModelTripTypeLabel = null;
        }

        // Each write below is gated by the same mask its value was computed under. A default left
        // by a skipped branch therefore never reaches a view.
        if ((dirtyFlags & 0xfL) != 0) {
            this.actionButton.setVisibility(viewModelIsRiderAcceptedGetVisibleGone);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // BindingAdapters.setVisibility receives the not-empty test of the status key as a
            // Boolean.
            app.ui.binding.BindingAdapters.setVisibility(this.mboundView4, Boolean.valueOf(viewModelTripStatusDisplayKeyIsEmptyNot));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, viewModelTripStatusDisplayKeyAddVi);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, viewModelTripStartPoint);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, detailTextTripIdAddViewModelTripTypeLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, timeAddViewModelRelevantTimeStreet1);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelFindRiderStatusTripKeyGetKey);
            this.mboundView6.setVisibility(viewModelFindRiderStatusVisibility);
        }
    }
}
