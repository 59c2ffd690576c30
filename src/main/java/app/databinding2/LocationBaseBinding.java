/*
 * Abstract data binding base for the location screen. It receives the location views from a
 * subclass and keeps a ProfileHandler screen model field, which LocationBinding fills and hands to
 * its included list binding. The constructor forwards only the binding component, root and field
 * count.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ProfileHandler;

public abstract class LocationBaseBinding extends ViewDataBinding {
  protected ProfileHandler mScreenModel;

  protected LocationBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnUpdateLocation, ImageView imageView4, ImageView imageView6,
      AppCompatRadioButton rbHome, AppCompatRadioButton rbPickup, RadioGroup tlLocation,
      Toolbar toolbar, TextView tvLocation, TextView tvScreenTitle, CardView vcLocation) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
