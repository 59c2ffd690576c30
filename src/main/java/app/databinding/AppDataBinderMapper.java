/*
 * Resolves data-binding layouts to generated binding classes for the Android data-binding runtime,
 * using three static tables filled once when the class loads. getLayoutId turns a root view tag
 * into a layout resource id, and convertBrIdToString turns a variable id into its name.
 * getDataBinder maps a layout resource id to a small index, checks that the root view's tag
 * matches the expected string, and builds the matching binding. collectDependencies supplies the
 * further mappers that are returned alongside this one.
 */
package app.databinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding2.CompactItemBinding;
import app.databinding2.EmployeeSelectionBinding;
import app.databinding2.ListBinding;
import app.databinding2.ListLayoutBinding;
import app.databinding2.LocationBinding;
import app.databinding2.ProfileBinding;
import app.databinding2.TripDetailsBinding;
import app.databinding2.TripItemBinding;

import app.res.TripDataBinderMapper;

import com.mibeza.transportrider.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {

    // Maps a layout resource id to the internal index used in getDataBinder.
    private static final SparseIntArray layoutIds = new SparseIntArray(8);

    static {
        // The indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so the id
        // > 0 test in getDataBinder can tell an unknown layout from a known one.
        layoutIds.put(R.layout.activity_driver_detail, 1);
        layoutIds.put(R.layout.activity_driver_profile, 2);
        layoutIds.put(R.layout.activity_location, 3);
        layoutIds.put(R.layout.activity_trip_details, 4);
        layoutIds.put(R.layout.activity_trip_history, 5);
        layoutIds.put(R.layout.fragment_todays_trip, 6);
        layoutIds.put(R.layout.item_todays_trip, 7);
        layoutIds.put(R.layout.item_todays_trip_old, 8);
    }

    // Root tags of the layouts above, and the names of the variable ids that the app/databinding2
    // bindings announce as literal numbers (9 is both viewModel and tripDetailsModel there).
    private static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(8);
    private static final SparseArray<String> brIdToName = new SparseArray<String>(6);

    static {
        tagToLayoutId.put("layout/activity_driver_detail_0", R.layout.activity_driver_detail);
        tagToLayoutId.put("layout/activity_driver_profile_0", R.layout.activity_driver_profile);
        tagToLayoutId.put("layout/activity_location_0", R.layout.activity_location);
        tagToLayoutId.put("layout/activity_trip_details_0", R.layout.activity_trip_details);
        tagToLayoutId.put("layout/activity_trip_history_0", R.layout.activity_trip_history);
        tagToLayoutId.put("layout/fragment_todays_trip_0", R.layout.fragment_todays_trip);
        tagToLayoutId.put("layout/item_todays_trip_0", R.layout.item_todays_trip);
        tagToLayoutId.put("layout/item_todays_trip_old_0", R.layout.item_todays_trip_old);
        // Ids 1, 3, 5 and 6 get no entry, so convertBrIdToString returns null for them.
        brIdToName.put(0, "_all");
        brIdToName.put(2, "profileModel");
        brIdToName.put(4, "screenModel");
        brIdToName.put(7, "tripKey");
        brIdToName.put(8, "slideCallback");
        brIdToName.put(9, "viewModel");
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag skips the HashMap lookup, and a null or unknown tag both yield 0.
        Integer layoutId = tag == null ? null : tagToLayoutId.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int brId) {
        // SparseArray.get returns null for any id not put above, for example 3.
        return brIdToName.get(brId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example R.layout.activity_location maps to 3, so case 3 checks the tag
        // "layout/activity_location_0" and returns a LocationBinding.
        int id = layoutIds.get(layoutId);
        if (id > 0) {
            // The tag is the only check that the inflated view really is the expected layout, so a
            // view with no tag fails here before any binding is built.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (id) {
                case 1: {
                    // equals is called on the literal, so a tag that is not a String fails the
                    // comparison and falls through to the exception, whose message shows the tag's
                    // toString.
                    if ("layout/activity_driver_detail_0".equals(tag)) {
                        return new TripDetailsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_driver_detail is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/activity_driver_profile_0".equals(tag)) {
                        return new ProfileBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_driver_profile is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/activity_location_0".equals(tag)) {
                        return new LocationBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_location is invalid. Received: " + tag);
                }
                case 4: {
                    if ("layout/activity_trip_details_0".equals(tag)) {
                        return new EmployeeSelectionBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_trip_details is invalid. Received: " + tag);
                }
                case 5: {
                    if ("layout/activity_trip_history_0".equals(tag)) {
                        return new ListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_trip_history is invalid. Received: " + tag);
                }
                case 6: {
                    if ("layout/fragment_todays_trip_0".equals(tag)) {
                        return new ListLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_todays_trip is invalid. Received: " + tag);
                }
                case 7: {
                    if ("layout/item_todays_trip_0".equals(tag)) {
                        return new TripItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_todays_trip is invalid. Received: " + tag);
                }
                case 8: {
                    if ("layout/item_todays_trip_old_0".equals(tag)) {
                        return new CompactItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_todays_trip_old is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the layout id is not in layoutIds, because every case above either
        // returns a binding or throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, which also keeps views[0] from
        // going out of bounds.
        if (views == null || views.length == 0) {
            return null;
        }
        int id = layoutIds.get(layoutId);
        if (id > 0) {
            Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 2 matches the two mappers added, the base adapters mapper and
        // TripDataBinderMapper.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new TripDataBinderMapper());
        return result;
    }
}
