/*
 * Binds a Rider to a status row: a new rider or a full invalidation redraws the profile icon and
 * sets the title to the employee id. setUser and invalidateAll set bits in mDirtyFlags under a
 * lock and request a rebind, and executeBindings later takes and clears them. No field of the
 * rider is observed, so a later status change does not redraw the icon by itself.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.BR;
import app.booking.model.Rider;

public class ItemStatusBindingImpl extends ItemStatusBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ImageView mboundView1;
    /**
     * Bit 1 marks a new rider from setUser and bit 2 a full rebind from invalidateAll;
     * executeBindings tests both through the mask 3.
     */
    private long mDirtyFlags;

    public ItemStatusBindingImpl(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Taking and clearing the flags inside the lock means a setUser arriving during this
            // pass sets fresh bits for the next pass instead of being lost.
            this.mDirtyFlags = 0L;
        }
        String employeeId = null;
        Rider rider = this.user;
        long changed = dirtyFlags & 3L;
        if (changed != 0L && rider != null) {
            employeeId = rider.getEmployeeId();
        }
        if (changed != 0L) {
            BindingAdapters.setProfileIcon(this.mboundView1, rider);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, employeeId);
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
            // Assigning rather than OR-ing replaces the -1 from the constructor with the single
            // full-rebind bit, which still falls inside mask 3.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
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
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    private ItemStatusBindingImpl(androidx.databinding.DataBindingComponent component, View view, Object[] objArr) {
        // mapBindings fills three slots: 0 is the root container, 1 the profile-icon ImageView and
        // 2 the title.
        super(component, view, 0, (LinearLayout) objArr[0], (TextView) objArr[2]);
        this.mDirtyFlags = -1L;
        this.container.setTag(null);
        ImageView imageView = (ImageView) objArr[1];
        this.mboundView1 = imageView;
        imageView.setTag(null);
        this.title.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
