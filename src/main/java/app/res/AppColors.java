/*
 * Gives the app's colour resource ids names under this package: each field holds the same int as
 * the R.color entry of the same name, so callers can read them here without importing R.
 */
package app.res;

import com.mibeza.transportrider.R;

/**
 * Colour resource ids that the models pair with their status labels, and the bindings' text colours.
 */
public final class AppColors {
    /**
     * These are resource ids, not colour values: a caller must resolve one through a Context's
     * resources, for example with ContextCompat.getColor, before painting with it.
     */
    public static final int white = R.color.white;
    public static final int green = R.color.green;
    public static final int yellow = R.color.yellow;
    public static final int text_black = R.color.text_black;
    public static final int text_gray = R.color.text_gray;
    public static final int text_gray_light = R.color.text_gray_light;
    public static final int employee_red_dot = R.color.employee_red_dot;
    public static final int employee_pending_strip_color = R.color.employee_pending_strip_color;
    public static final int employee_present_strip_color = R.color.employee_present_strip_color;
    public static final int employee_absent_strip_color = R.color.employee_absent_strip_color;
    public static final int card_selection_color = R.color.card_selection_color;
    public static final int default_card_color = R.color.default_card_color;
    public static final int circle_gray_line = R.color.circle_gray_line;
    public static final int circle_green_line = R.color.circle_green_line;
}
