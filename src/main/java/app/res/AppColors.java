package app.res;

import com.mibeza.transportrider.R;

/**
 * Colour resource ids that the models pair with their status labels.
 */
public final class AppColors {
    public static final int white = R.color.white;
    public static final int green = R.color.green;
    public static final int yellow = R.color.yellow;
    public static final int text_black = R.color.text_black;
    public static final int employee_red_dot = R.color.employee_red_dot;
}
