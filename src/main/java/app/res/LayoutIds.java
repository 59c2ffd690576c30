/*
 * Gives layout resource ids names under this package: each field holds the same int as the
 * R.layout entry of the same name, for inflating those layouts.
 */
package app.res;

import com.mibeza.transportrider.R;

/**
 * Layout resource ids read by code outside the generated bindings.
 */
public final class LayoutIds {
    public static final int customalertdialog = R.layout.customalertdialog;
    public static final int common_list_layout = R.layout.common_list_layout;
    public static final int common_list_sticky_header_dummy = R.layout.common_list_sticky_header_dummy;
    public static final int item_trip_employee_id = R.layout.item_trip_employee_id;
    public static final int item_trip_employee_id_with_pic = R.layout.item_trip_employee_id_with_pic;
    /**
     * Both pickup-location row layouts are exposed here; which one a list inflates is left to the
     * caller.
     */
    public static final int item_trip_pickup_location = R.layout.item_trip_pickup_location;
    public static final int item_trip_pickup_location_old = R.layout.item_trip_pickup_location_old;
    public static final int activity_help_desk = R.layout.activity_help_desk;
}
