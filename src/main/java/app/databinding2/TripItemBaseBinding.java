/*
 * Declares the views and the two bound variables for a full trip card. A concrete subclass
 * supplies the views by slot from the inflated layout and implements the setters, which store the
 * Trip and key that each binding pass reads.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.booking.model.Trip;

public abstract class TripItemBaseBinding extends ViewDataBinding {
  public final Button actionButton;

  public final TextView labelText;

  public final TextView valueText;

  public final TextView detailText;

  public final TextView dateText;

  public final TextView nameText;

  public final TextView codeText;

  public final TextView titleText;

  public final TextView timeText;

  /**
   * Both variables may be null. The subclass then computes defaults of null, false or 0 and still
   * writes them to the views.
   */
  protected Trip mViewModel;

  protected String mTripKey;

  protected TripItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, ImageView locationIcon, ImageView ivTripStatus, LinearLayout time,
      TextView labelText, TextView valueText, TextView detailText, TextView dateText,
      TextView nameText, TextView codeText, TextView titleText, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.labelText = labelText;
    this.valueText = valueText;
    this.detailText = detailText;
    this.dateText = dateText;
    this.nameText = nameText;
    this.codeText = codeText;
    this.titleText = titleText;
    this.timeText = timeText;
  }

  public abstract void setViewModel(Trip viewModel);

  public abstract void setTripKey(String tripKey);
}
