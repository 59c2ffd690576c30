package app.client.core;

import com.mibeza.transportrider.R;

/**
 * View ids that the bindings in app.ui.binding read.
 */
public final class RId {
    public static final int customCard = R.id.customCard;
}
