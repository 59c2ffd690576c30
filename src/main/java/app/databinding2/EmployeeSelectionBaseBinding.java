/*
 * Abstract data binding base for the employee selection screen. It exposes four views as public
 * fields and keeps the trip, screen model and slide callback that EmployeeSelectionBinding turns
 * into view updates. The three abstract setters are the entry points for those values.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mibeza.transportlibrary.ui.customviews.slidebutton.SlideButton;
import com.mibeza.transportlibrary.ui.customviews.slidebutton.SlideButtonListener;
import com.mibeza.transportlibrary.ui.tripdetail.TripDetailsStripView;

import app.ui.binding.ProfileHandler;
import app.booking.model.Trip;

public abstract class EmployeeSelectionBaseBinding extends ViewDataBinding {
  public final SlideButton slideButton;

  public final ImageView checkInIcon;

  public final TextView tripStatusText;

  public final TextView tripIdText;

  protected Trip mTripDetailsModel;

  protected ProfileHandler mScreenModel;

  protected SlideButtonListener mSlideCallback;

  /**
   * Receives every view the subclass pulled out of the mapped bindings array but keeps only four
   * as fields. The kept fields are renamed from the layout ids: cvSlideButton becomes slideButton,
   * icCheckIn checkInIcon, tvTripBoot tripStatusText and tvTripId tripIdText.
   */
  protected EmployeeSelectionBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SlideButton cvSlideButton, FrameLayout flCabContainer, ImageView icCheckIn, ImageView ivCab,
      ImageView ivCloseButton, LinearLayout llActionContainer, ConstraintLayout rltTripId,
      Toolbar toolbar, TripDetailsStripView tripDetailStripView, TextView tvAbsent,
      TextView tvEmployeeSelectionCount, TextView tvPresent, TextView tvScreenTitle,
      TextView tvTripBoot, TextView tvTripId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.slideButton = cvSlideButton;
    this.checkInIcon = icCheckIn;
    this.tripStatusText = tvTripBoot;
    this.tripIdText = tvTripId;
  }

  public abstract void setTripDetailsModel(Trip tripDetailsModel);

  public abstract void setScreenModel(ProfileHandler screenModel);

  public abstract void setSlideCallback(SlideButtonListener slideCallback);
}
