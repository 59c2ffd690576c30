package app.res;

import com.mibeza.transportrider.R;

/**
 * Layout resource ids read by code outside the generated bindings.
 */
public final class LayoutIds {
    public static final int customalertdialog = R.layout.customalertdialog;
    public static final int activity_help_desk = R.layout.activity_help_desk;
}
