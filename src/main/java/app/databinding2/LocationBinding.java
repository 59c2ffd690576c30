/*
 * Concrete binding for the location layout, which wraps the common list layout in a FrameLayout.
 * Its only bound value is the screen model. setVariable stores the model without setting a dirty
 * bit. executeBindings passes the model to the included ListScreenBinding with setState whenever
 * bit 1 or bit 2 of pendingFlags is set, then binds that child in the same pass.
 * hasPendingBindings also reports pending work in the child.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mibeza.transportrider.R;

import app.ui.binding.ListScreenBinding;
import app.ui.binding.ProfileHandler;

public class LocationBinding extends LocationBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final ConstraintLayout rootLayout;

  private final FrameLayout includedContainer;

  private final ListScreenBinding commonListLayout;

  /**
   * Bit 2 is set by invalidateAll. The starting value of -1 is replaced by 2 in the constructor.
   */
  private long pendingFlags = -1L;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    // The FrameLayout at slot 1 holds the included common_list_layout, whose binding goes to slot
    // 2 of the 13-slot array.
    sIncludes.setIncludes(1, new String[] {"common_list_layout"}, new int[] {2}, new int[] {R.layout.common_list_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.tvScreenTitle, 4);
    sViewsWithIds.put(R.id.tlLocation, 5);
    sViewsWithIds.put(R.id.rbPickup, 6);
    sViewsWithIds.put(R.id.rbHome, 7);
    sViewsWithIds.put(R.id.btnUpdateLocation, 8);
    sViewsWithIds.put(R.id.vcLocation, 9);
    sViewsWithIds.put(R.id.imageView6, 10);
    sViewsWithIds.put(R.id.tvLocation, 11);
    sViewsWithIds.put(R.id.imageView4, 12);
  }

  public LocationBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private LocationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (Button) bindings[8], (ImageView) bindings[12], (ImageView) bindings[10], (AppCompatRadioButton) bindings[7], (AppCompatRadioButton) bindings[6], (RadioGroup) bindings[5], (Toolbar) bindings[3], (TextView) bindings[11], (TextView) bindings[4], (CardView) bindings[9]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.includedContainer = (FrameLayout) bindings[1];
    this.includedContainer.setTag(null);
    this.commonListLayout = (ListScreenBinding) bindings[2];
    setContainedBinding(this.commonListLayout);
    setRootTag(root);
    // Runs last because invalidateAll reaches into commonListLayout, which must already be
    // assigned.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // screenModel (BR id 4) is only stored here; the next full invalidate pushes it down.
    if (variableId == 4) {
      // No bit is set and no rebind is requested, so setting only this value leaves
      // hasPendingBindings unchanged.
      mScreenModel = (ProfileHandler) variable;
      return true;
    }
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (pendingFlags != 0) {
        return true;
      }
    }
    // Pending work in the included list binding also counts as pending here.
    if (commonListLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      pendingFlags = 2L;
    }
    // The included binding is invalidated along with this one, so both are rebound in the next
    // pass.
    commonListLayout.invalidateAll();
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
    ProfileHandler screenModel = mScreenModel;

    // Mask 3 covers the bit from invalidateAll, so after a full invalidation the stored model,
    // possibly null, is handed to the child.
    if ((dirtyFlags & 3) != 0) {
      this.commonListLayout.setState(screenModel);
    }
    // Binds the child right after setState, so its views reflect the new state in this pass.
    ViewDataBinding.executeBindingsOn(this.commonListLayout);
  }
}
