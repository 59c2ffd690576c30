/*
 * Binds a frame that wraps one included list layout and passes a single screen model down to that
 * layout's binding. Setting the model marks bit 0 and schedules a pass. executeBindings hands the
 * model to the child with setState and then runs the child's own pending bindings, so both levels
 * update in the same pass. No observables are registered here, so only setScreenModel or
 * invalidateAll rebind this level.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ListLayoutBinding extends app.databinding2.CommonLayoutBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final android.util.SparseIntArray viewsWithIds;
    // views
    private final android.widget.FrameLayout rootFrame;
    private final app.ui.binding.ListScreenBinding mboundView0;

    // dirty flag: bit 0 = screenModel, bit 1 = invalidate all
    private  long mDirtyFlags = -1L;
    static {
        androidx.databinding.ViewDataBinding.IncludedLayouts tempIncludes = null;
        // One included layout sits under root slot 0. common_list_layout fills slot 1 of the
        // two-slot bindings array, and the constructor reads that slot as the child binding.
        includes =  tempIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        tempIncludes.setIncludes(0, 
            new String[] {"common_list_layout"},
            new int[] {1},
            new int[] {com.mibeza.transportrider.R.layout.common_list_layout});
        ;
        viewsWithIds = null;
    }


    public ListLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }
    private ListLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (app.ui.binding.ListScreenBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so invalidateAll refreshes both layouts.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, because this binding runs the child's
        // pass.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setScreenModel(app.ui.binding.ProfileHandler ScreenModel) {
        this.mScreenModel = ScreenModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners with BR id 4 before the rebind is requested.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // screenModel is BR id 4.
        if (variableId == 4) {
            setScreenModel((app.ui.binding.ProfileHandler) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is ever registered and every change is
        // ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.ui.binding.ProfileHandler screenModel = mScreenModel;

        // 0x3 is the model bit or the invalidate-all bit.
        if ((dirtyFlags & 0x3L) != 0) {
            // hand the screen model down to the included list layout
            this.mboundView0.setState(screenModel);
        }
        // This runs unconditionally, so the child's own dirty state is flushed even when this
        // level had nothing to set.
        executeBindingsOn(mboundView0);
    }
}
