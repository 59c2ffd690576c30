package app.client.core;

import com.mibeza.transportrider.R;

/**
 * Colours that the bindings in app.ui.binding read.
 */
public final class RColor {
    public static final int text_gray_light = R.color.text_gray_light;
    public static final int text_black = R.color.text_black;
    public static final int text_gray = R.color.text_gray;
}
