/*
 * Abstract data binding base for the trip details screen. It keeps six of the views it receives as
 * public fields and holds the Trip model that TripDetailsBinding reads in executeBindings.
 * Subclasses implement setTripDetailsModel and setViewState, which takes a Rider.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.mibeza.transportlibrary.ui.customviews.slidebutton.SlideButton;

import app.booking.model.Rider;
import app.booking.model.Trip;

public abstract class TripDetailsBaseBinding extends ViewDataBinding {
  public final TextView driverName;

  public final TextView tripRoute;

  public final TextView tripStatus;

  public final TextView tripTime;

  public final TextView tripTitle;

  public final ImageView tripImage;

  protected Trip mTripDetailsModel;

  /**
   * Field mapping by parameter: driverPhoto becomes tripImage, tvDriverName driverName,
   * tvTripStatus tripStatus, tvTripTime tripTime, tvTripRoute tripRoute and tvTripTitle tripTitle.
   * The other views are not stored.
   */
  protected TripDetailsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnMessageRetry, CardView cvDriver, SlideButton cvSlideButton,
      ImageView driverPhoto, ImageView imgTripDetail, LinearLayout llErrorContainer,
      LinearLayout lntDriverName, FrameLayout map, ProgressBar pbProgress, LinearLayout rltDriver,
      LinearLayout rltTripId, View toolbarContainer, TextView tvMessage, TextView tvDriverName,
      TextView tvTripStatus, TextView tvTripTime, TextView tvTripRoute, TextView tvTripTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.driverName = tvDriverName;
    this.tripRoute = tvTripRoute;
    this.tripStatus = tvTripStatus;
    this.tripTime = tvTripTime;
    this.tripTitle = tvTripTitle;
    this.tripImage = driverPhoto;
  }

  public abstract void setTripDetailsModel(Trip tripDetailsModel);

  public abstract void setViewState(Rider riderModel);
}
