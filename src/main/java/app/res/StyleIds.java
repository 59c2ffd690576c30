package app.res;

import com.mibeza.transportrider.R;

/**
 * Style resource ids read by code.
 */
public final class StyleIds {
    /**
     * A resource id only; it takes effect where a style or theme id is expected.
     */
    public static final int CustomDialog = R.style.CustomDialog;
}
