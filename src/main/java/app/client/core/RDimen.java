package app.client.core;

import com.mibeza.transportrider.R;

/**
 * Dimensions that the bindings in app.ui.binding read.
 */
public final class RDimen {
    /**
     * This is a static reference to the generated id, so renaming the dimen breaks compilation
     * here.
     */
    public static final int navigation_profile_pic_radius = R.dimen.navigation_profile_pic_radius;
}
