/*
 * Static binding adapters that the data-binding classes call to push values into views: visibility
 * from a nullable Boolean or String, rider profile icons, status dots, status text colours,
 * spacing for a RecyclerView and circular profile photos loaded with Picasso. The three status
 * adapters compare one status string against the values read from AppConstants.accessor, so a
 * rejected, checked-in or checked-out status maps the same way for icon, dot and colour. Each of
 * those three leaves the view unchanged for a non-null status it does not recognise.
 */
package app.ui.binding;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.res.AppColors;
import app.client.core.RDimen;
import app.res.DrawableIds;
import app.common.AppConstants;
import app.common.CircleTransformation;
import app.common.SpacingItemDecoration;
import app.booking.model.Rider;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * Holds only static methods; the private constructor stops instances from being made.
 */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    /**
     * A null Boolean keeps the current visibility; true shows the view and false removes it from
     * layout with GONE. The Kotlin intrinsic check throws if the view itself is null, as in every
     * adapter here.
     */
    public static final void setVisibility(View view, Boolean bool) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(view, "view");
        if (bool != null) {
            view.setVisibility(bool.booleanValue() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Visibility depends only on null: an empty string still makes the view VISIBLE, and null
     * makes it GONE.
     */
    public static final void setVisibilityIfPresent(View view, String str) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(view, "view");
        view.setVisibility(str == null ? View.GONE : View.VISIBLE);
    }

    /**
     * Same rule as setVisibility, applied to a ViewGroup: null keeps the current state.
     */
    public static final void setGroupVisibility(ViewGroup viewGroup, Boolean bool) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(viewGroup, "view");
        if (bool != null) {
            viewGroup.setVisibility(bool.booleanValue() ? View.VISIBLE : View.GONE);
        }
    }

    public static final void setProfileIcon(ImageView imageView, Rider rider) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(imageView, "view");
        app.booking.model.PickupDetails riderDetail;
        boolean isMale;
        // The gender comes from the rider's details: any gender but one starting with F is male.
        if (rider != null && (riderDetail = rider.getRiderDetail()) != null) {
            // The initial must equal "F" exactly for the female icon; a null initial, a lowercase
            // "f" or a missing detail all give the male icon.
            isMale = !"F".equals(riderDetail.getGenderInitial());
        } else {
            isMale = true;
        }
        androidx.databinding.ObservableField<String> statusField = rider != null ? rider.getStatus() : null;
        String statusValue = statusField != null ? statusField.get() : null;
        int iconRes;
        // A null status and the rejected status both give the no-status icon, checked-in and
        // checked-out give the checked icon, and any other status returns without touching the
        // image. Example: initial "F" with the checked-in status gives ic_female_profile_checked.
        if (statusValue == null) {
            iconRes = isMale ? DrawableIds.ic_male_profile_nostatus : DrawableIds.ic_female_profile_nostatus;
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(statusValue, AppConstants.accessor.getRejectedDriverStatus())) {
            iconRes = isMale ? DrawableIds.ic_male_profile_nostatus : DrawableIds.ic_female_profile_nostatus;
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(statusValue, AppConstants.accessor.getCheckedInStatus()) || kotlin.jvm.internal.Intrinsics.areEqual(statusValue, AppConstants.accessor.getCheckedOutStatus())) {
            iconRes = isMale ? DrawableIds.ic_male_profile_checked : DrawableIds.ic_female_profile_checked;
        } else {
            return;
        }
        imageView.setImageResource(iconRes);
    }

    public static final void setStatusDot(ImageView imageView, String str) {
        int dotRes;
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(imageView, "view");
        boolean grayDot = true;
        if (kotlin.jvm.internal.Intrinsics.areEqual(str, AppConstants.accessor.getRejectedDriverStatus())) {
            dotRes = DrawableIds.circle_red_dot;
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(str, AppConstants.accessor.getCheckedInStatus()) || kotlin.jvm.internal.Intrinsics.areEqual(str, AppConstants.accessor.getCheckedOutStatus())) {
            dotRes = DrawableIds.circle_green_dot;
        } else {
            // grayDot stays true only for the assigned status and for null.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(str, AppConstants.accessor.getAssignedTripStatus()) && str != null) {
                grayDot = false;
            }
            dotRes = grayDot ? DrawableIds.circle_gray_dot : -1;
        }
        // -1 is not a drawable here but the marker for an unrecognised non-null status, which
        // leaves the current dot in place.
        if (dotRes != -1) {
            imageView.setImageResource(dotRes);
        }
    }

    /**
     * Rejected gives light gray, checked-in or checked-out gives black, null gives gray, and any
     * other non-null status returns early so the current text colour stays.
     */
    public static final void setStatusTextColor(TextView textView, String str) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(textView, "view");
        int colorRes;
        if (kotlin.jvm.internal.Intrinsics.areEqual(str, AppConstants.accessor.getRejectedDriverStatus())) {
            colorRes = AppColors.text_gray_light;
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(str, AppConstants.accessor.getCheckedInStatus()) || kotlin.jvm.internal.Intrinsics.areEqual(str, AppConstants.accessor.getCheckedOutStatus())) {
            colorRes = AppColors.text_black;
        } else {
            if (str != null) {
                return;
            }
            colorRes = AppColors.text_gray;
        }
        Resources resources = textView.getResources();
        textView.setTextColor(resources.getColor(colorRes));
    }

    public static final void addItemSpacing(RecyclerView recyclerView, int spacing) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(recyclerView, "rvList");
        // Each call adds another decoration rather than replacing one; only the spacing argument
        // varies, the other arguments are fixed.
        recyclerView.addItemDecoration(new SpacingItemDecoration(spacing, false, false, false, false, 30, null));
    }

    public static final void loadProfileImage(ImageView imageView, String str) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(imageView, "view");
        // A null URL skips Picasso and shows the default profile drawable at once; otherwise that
        // same drawable is the placeholder while loading and the image shown if the load fails.
        if (str != null) {
            RequestCreator request = Picasso.get().load(str);
            request.placeholder(DrawableIds.ic_user_profile_default);
            request.error(DrawableIds.ic_user_profile_default);
            Context context = imageView.getContext();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(context, "view.context");
            // The radius is a dimension resource converted to whole pixels for the device density,
            // then passed to CircleTransformation as a float.
            float radius = context.getResources().getDimensionPixelSize(RDimen.navigation_profile_pic_radius);
            request.transform(new CircleTransformation(radius));
            request.into(imageView);
            return;
        }
        imageView.setImageResource(DrawableIds.ic_user_profile_default);
    }
}
