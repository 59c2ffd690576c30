/*
 * Abstract data binding base for a list screen layout. It declares a screen-model setter that
 * ListBinding implements, and its constructor forwards only the binding component, root view and
 * local field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import app.ui.binding.ProfileHandler;

public abstract class ListBaseBinding extends ViewDataBinding {
  protected ListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, Button btnMessageRetry, LinearLayout llErrorContainer,
      ProgressBar pbProgress, RecyclerView rcList, Toolbar toolbar, TextView tvMessage,
      TextView tvScreenTitle) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setScreenModel(ProfileHandler screenModel);
}
