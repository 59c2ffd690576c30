/*
 * Abstract data binding base for a shared layout. It holds a ProfileHandler screen model, which
 * concrete subclasses receive through setScreenModel and bind to their views.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.binding.ProfileHandler;

public abstract class CommonLayoutBaseBinding extends ViewDataBinding {
  protected ProfileHandler mScreenModel;

  protected CommonLayoutBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setScreenModel(ProfileHandler screenModel);
}
