/*
 * Binds a Rider to a profile row in two layers: a new rider or a full rebind sets avatar
 * visibility, the medical badge and the label text, while those and any change of the rider's
 * status observable recolour the status dot and status texts. The status ObservableField is
 * registered as local field 0, so its changes return through onFieldChange and onStatusChanged as
 * bit 1 and cause a rebind that touches only the status views. Flags are set under a lock and
 * consumed once per executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.BR;
import app.res.ViewIds;
import app.booking.model.PickupDetails;
import app.booking.model.Rider;

public class ProfileItemBindingImpl extends ProfileItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final ImageView mboundView1;
    private final TextView mboundView2;
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // customCard has an id but no binding expression; it fills slot 6 and is handed to the
        // base class as the container.
        sparseIntArray.put(ViewIds.customCard, 6);
    }

    public ProfileItemBindingImpl(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Rider rider = this.user;
        int avatarVisibility = 0;
        boolean isMedicalCategoryYes;
        String status;
        String employeeText;
        // flag 1: status field changed, 2: user changed, 4: full rebind
        if ((dirtyFlags & 7L) != 0L) {
            // Bits 2 and 4 mean the rider or everything changed; a status-only pass with bit 1
            // skips reading the rider's details and leaves the non-status views alone.
            long userChanged = dirtyFlags & 6L;
            if (userChanged != 0L) {
                PickupDetails riderDetail;
                String employeeId;
                if (rider != null) {
                    riderDetail = rider.getRiderDetail();
                    employeeId = rider.getEmployeeId();
                    isMedicalCategoryYes = rider.isMedicalCategoryYes();
                } else {
                    riderDetail = null;
                    employeeId = null;
                    isMedicalCategoryYes = false;
                }
                boolean showAvatar;
                String code;
                if (riderDetail != null) {
                    showAvatar = riderDetail.isValidPickup();
                    code = riderDetail.getGenderInitial();
                } else {
                    code = null;
                    showAvatar = false;
                }
                if (userChanged != 0L) {
                    dirtyFlags |= showAvatar ? 16L : 8L;
                }
                // 0 and 8 are View.VISIBLE and View.GONE: the avatar shows only when the pickup
                // detail reports a valid pickup, and a missing rider or detail hides it.
                avatarVisibility = showAvatar ? 0 : 8;
                // The label reads "- id (initial)"; for employee id E12 and initial M it becomes
                // "- E12 (M)". StringBuilder writes a null id or initial as the word null.
                StringBuilder sb = new StringBuilder();
                sb.append("- ");
                sb.append(employeeId);
                sb.append(" (");
                sb.append(code);
                sb.append(")");
                employeeText = sb.toString();
            } else {
                employeeText = null;
                avatarVisibility = 0;
                isMedicalCategoryYes = false;
            }
            androidx.databinding.ObservableField<String> statusField = rider != null ? rider.getStatus() : null;
            // Registering on every pass moves the listener to the current rider's status field, or
            // drops it when the rider or field is null, so only that field triggers rebinds.
            updateRegistration(0, statusField);
            status = statusField != null ? statusField.get() : null;
        } else {
            status = null;
            employeeText = null;
            isMedicalCategoryYes = false;
        }
        // Runs only for bits 2 and 4, so a status-only change never resets the label text, the
        // badge or the avatar.
        if ((dirtyFlags & 6L) != 0L) {
            this.avatar.setVisibility(avatarVisibility);
            BindingAdapters.setVisibility(this.badge, Boolean.valueOf(isMedicalCategoryYes));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, employeeText);
        }
        // Runs for any of the three bits. The label receives its text above before its colour
        // here, and one status value drives the dot in slot 1 and the colour of the text in slot
        // 2.
        if ((dirtyFlags & 7L) != 0L) {
            BindingAdapters.setStatusDot(this.mboundView1, status);
            BindingAdapters.setStatusTextColor(this.mboundView2, status);
            BindingAdapters.setStatusTextColor(this.label, status);
        }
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
            // Setting only bit 4 replaces the constructor's -1 and passes both the mask 6 and the
            // mask 7 checks in executeBindings.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        if (localFieldId == 0) {
            return onStatusChanged((androidx.databinding.ObservableField) obj, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.user == variableId) {
            setUser((Rider) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setUser(Rider rider) {
        this.user = rider;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

    private boolean onStatusChanged(androidx.databinding.ObservableField<String> statusField, int fieldId) {
        // ObservableField reports a new value with BR._all, so only that id sets the status bit
        // and returns true to request a rebind; other ids are ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private ProfileItemBindingImpl(androidx.databinding.DataBindingComponent component, View view, Object[] objArr) {
        // Slots from mapBindings: 0 root ConstraintLayout, 1 status dot, 2 status text, 3 label, 4
        // badge, 5 avatar, 6 container; the 1 passed to super is the number of observed fields.
        super(component, view, 1, (LinearLayout) objArr[6], (ImageView) objArr[5], (ImageView) objArr[4], (TextView) objArr[3]);
        this.mDirtyFlags = -1L;
        this.avatar.setTag(null);
        this.badge.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        ImageView imageView = (ImageView) objArr[1];
        this.mboundView1 = imageView;
        imageView.setTag(null);
        TextView textView = (TextView) objArr[2];
        this.mboundView2 = textView;
        textView.setTag(null);
        this.label.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
