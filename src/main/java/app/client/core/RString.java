package app.client.core;

import com.mibeza.transportrider.R;

/**
 * Strings that the bindings in app.ui.binding read.
 */
public final class RString {
    public static final int stop = R.string.stop;
    public static final int pickup_time = R.string.pickup_time;
}
