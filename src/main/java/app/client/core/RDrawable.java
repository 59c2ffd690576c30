package app.client.core;

import com.mibeza.transportrider.R;

/**
 * Drawables that the bindings in app.ui.binding read.
 */
public final class RDrawable {
    public static final int ic_male_profile_nostatus = R.drawable.ic_male_profile_nostatus;
    public static final int ic_female_profile_nostatus = R.drawable.ic_female_profile_nostatus;
    public static final int ic_male_profile_checked = R.drawable.ic_male_profile_checked;
    public static final int ic_female_profile_checked = R.drawable.ic_female_profile_checked;
    public static final int circle_red_dot = R.drawable.circle_red_dot;
    public static final int circle_green_dot = R.drawable.circle_green_dot;
    public static final int circle_gray_dot = R.drawable.circle_gray_dot;
    public static final int ic_user_profile_default = R.drawable.ic_user_profile_default;
}
