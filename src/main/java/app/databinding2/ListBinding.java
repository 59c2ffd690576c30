/*
 * Concrete binding for a list layout that has no expressions of its own. mapBindings locates the
 * app bar, toolbar, title, list, error container, progress bar, message and retry views by id. The
 * binding itself only tracks whether a pass is pending: setVariable accepts the screen model id,
 * and executeBindings clears the dirty bits.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.mibeza.transportrider.R;

import app.ui.binding.ProfileHandler;

public class ListBinding extends ListBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final ConstraintLayout rootLayout;

  /**
   * Any nonzero value means a pass is pending. invalidateAll sets the field to 2 and
   * executeBindings resets it to 0.
   */
  private long pendingFlags = -1L;

  static {
    // There are no included layouts, so mapBindings receives null for the include table. Slot 0 is
    // the root view.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appBarLayout, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.tvScreenTitle, 3);
    sViewsWithIds.put(R.id.rcList, 4);
    sViewsWithIds.put(R.id.llErrorContainer, 5);
    sViewsWithIds.put(R.id.pbProgress, 6);
    sViewsWithIds.put(R.id.tvMessage, 7);
    sViewsWithIds.put(R.id.btnMessageRetry, 8);
  }

  public ListBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (AppBarLayout) bindings[1], (Button) bindings[8], (LinearLayout) bindings[5], (ProgressBar) bindings[6], (RecyclerView) bindings[4], (Toolbar) bindings[2], (TextView) bindings[7], (TextView) bindings[3]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty, so hasPendingBindings reports true until the first pass runs.
    invalidateAll();
  }

  @Override
  public void setScreenModel(ProfileHandler ScreenModel) {
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // screenModel is BR id 4.
    if (variableId == 4) {
      setScreenModel((ProfileHandler) variable);
      return true;
    }
    // Any other id is not a variable of this layout.
    return false;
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
      pendingFlags = 2L;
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
    // Clearing the flags is the entire pass and no view is written. Afterwards hasPendingBindings
    // returns false until invalidateAll is called again.
    synchronized(this) {
      pendingFlags = 0;
    }
  }
}
