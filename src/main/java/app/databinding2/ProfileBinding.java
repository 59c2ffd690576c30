/*
 * Concrete binding that fills the profile screen from a CabProfile. setProfileModel stores the
 * model, sets dirty bit 1 and requests a rebind, while invalidateAll sets bit 2. executeBindings
 * takes and clears the bits under the object lock. When either bit is set, it reads the profile
 * getters, builds the derived strings and writes the image, the container's visibility and five
 * text views. There are no included layouts and no observable fields.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mibeza.transportrider.R;

import app.ui.binding.BindingAdapters;
import app.booking.model.CabProfile;

public class ProfileBinding extends ProfileBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final CoordinatorLayout rootLayout;

  private final ImageView profileImage;

  private final LinearLayout profileContainer;

  /**
   * Bit 1 means the profile model was set and bit 2 means a full invalidation. The initial -1 is
   * overwritten by the constructor's invalidateAll.
   */
  private long pendingFlags = -1L;

  static {
    // Slots 1 to 7 are tagged views found by mapBindings; only the four views listed below are
    // found by id.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.llRedContainer, 8);
    sViewsWithIds.put(R.id.profilePicContainer, 9);
    sViewsWithIds.put(R.id.toolbar, 10);
    sViewsWithIds.put(R.id.tvScreenTitle, 11);
  }

  public ProfileBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private ProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The text views reach the base class by slot: 4 is tvDriverEmail, 3 tvDriverMobile, 2
    // tvDriverName, 7 tvRole and 6 tvScreennameProfile.
    super(bindingComponent, root, 0, (LinearLayout) bindings[8], (FrameLayout) bindings[9], (Toolbar) bindings[10], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[11]);
    this.rootLayout = (CoordinatorLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.profileImage = (ImageView) bindings[1];
    this.profileImage.setTag(null);
    this.profileContainer = (LinearLayout) bindings[5];
    this.profileContainer.setTag(null);
    this.profileEmail.setTag(null);
    this.profilePhone.setTag(null);
    this.profileName.setTag(null);
    this.profileRole.setTag(null);
    this.profileCity.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Id 2 is the profile model; any other id is refused with false.
    if (2 == variableId) {
      setProfileModel((CabProfile) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setProfileModel(CabProfile ProfileModel) {
    this.mProfileModel = ProfileModel;
    // Set under the lock that executeBindings uses to swap the bits out, so an update during a
    // pass causes another pass.
    synchronized(this) {
      pendingFlags |= 1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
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
      // Bit 2 alone is enough, because executeBindings checks mask 3, which includes it.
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
    long dirtyFlags = 0L;
    synchronized(this) {
      dirtyFlags = pendingFlags;
      pendingFlags = 0;
    }
    boolean profilePhoneNotEmpty = false;
    java.lang.String profileModelRole = null;
    CabProfile profileModel = mProfileModel;
    java.lang.String concatedPlusProfileModelProfilePhone = null;
    java.lang.String firstNameAndSpace = null;
    java.lang.String profileModelProfileEmail = null;
    java.lang.String profileModelProfilePhone = null;
    java.lang.String profileModelProfilePhoto = null;
    java.lang.String profileModelMobileNumber = null;
    java.lang.String fullName = null;
    java.lang.String profileModelCity = null;
    java.lang.String profileModelReportingManager = null;

    if ((dirtyFlags & 3) != 0) {

        // With no model every read value stays null, and the views below are still written with
        // those values.
        if (profileModel != null) {
          // read profileModel.city
          profileModelCity = profileModel.getLastName();
          // read profileModel.profilePhone
          profileModelProfilePhone = profileModel.getUserMobile();
          // read profileModel.profileEmail
          profileModelProfileEmail = profileModel.getEmailId();
          // read profileModel.reportingManager
          profileModelReportingManager = profileModel.getFirstName();
          // read profileModel.role
          profileModelRole = profileModel.getCabType();
          // read profileModel.mobileNumber
          profileModelMobileNumber = profileModel.getCabRegistrationNumber();
          // read profileModel.profilePhoto
          profileModelProfilePhoto = profileModel.getUserPic();
        }


        // read ("+91") + (profileModel.profilePhone)
        concatedPlusProfileModelProfilePhone = "+91" + profileModelProfilePhone;
        // read (profileModel.reportingManager) + (" ")
        firstNameAndSpace = profileModelReportingManager + " ";
        // A null phone counts as length 0, the same as an empty one, so profilePhoneNotEmpty stays
        // false.
        int profilePhoneLength = profileModelProfilePhone != null ? profileModelProfilePhone.length() : 0;
        // read ((profileModel.reportingManager) + (" "))  + (profileModel.city)
        fullName = firstNameAndSpace + profileModelCity;
        // the container is shown only when a phone number is present
        if (profilePhoneLength != 0) {
          profilePhoneNotEmpty = true;
        }
      }
    // Both bits lead to the same full set of writes: the image from getUserPic, the container's
    // visibility and all five texts.
    if ((dirtyFlags & 3) != 0) {
      BindingAdapters.loadProfileImage(this.profileImage, profileModelProfilePhoto);
      BindingAdapters.setVisibility(this.profileContainer, profilePhoneNotEmpty);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileEmail, profileModelProfileEmail);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profilePhone, profileModelMobileNumber);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileName, fullName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileRole, profileModelRole);
      // The profilePhone view shows getCabRegistrationNumber, while profileCity shows the "+91"
      // prefix followed by the getUserMobile value.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileCity, concatedPlusProfileModelProfilePhone);
    }
  }
}
