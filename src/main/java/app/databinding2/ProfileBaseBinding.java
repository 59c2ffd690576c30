/*
 * Abstract data binding base for the profile screen. It exposes five text views as public fields
 * and holds the CabProfile model that ProfileBinding reads in executeBindings. The model enters
 * only through setProfileModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.booking.model.CabProfile;

public abstract class ProfileBaseBinding extends ViewDataBinding {
  public final TextView profileEmail;

  public final TextView profileCity;

  public final TextView profileName;

  public final TextView profilePhone;

  public final TextView profileRole;

  protected CabProfile mProfileModel;

  /**
   * Keeps five of the text views, under different names: tvDriverEmail becomes profileEmail,
   * tvScreennameProfile profileCity, tvDriverName profileName, tvDriverMobile profilePhone and
   * tvRole profileRole.
   */
  protected ProfileBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llRedContainer, FrameLayout profilePicContainer, Toolbar toolbar,
      TextView tvDriverEmail, TextView tvDriverMobile, TextView tvDriverName, TextView tvRole,
      TextView tvScreennameProfile, TextView tvScreenTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.profileEmail = tvDriverEmail;
    this.profileCity = tvScreennameProfile;
    this.profileName = tvDriverName;
    this.profilePhone = tvDriverMobile;
    this.profileRole = tvRole;
  }

  public abstract void setProfileModel(CabProfile profileModel);
}
