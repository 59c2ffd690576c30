/*
 * Resolves data-binding objects for six layouts. A layout id is first translated through
 * layoutIdToCode into a local code from 1 to 6, and the root view's tag is then checked against
 * the expected layout string before the matching binding class is built. getLayoutId works in
 * reverse, from a root tag string to a layout id, and convertBrIdToString turns a binding variable
 * id into its name. All lookups read static tables filled once in the static blocks, so instances
 * hold no state of their own.
 */
package app.res;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ItemStatusBindingImpl;
import app.ui.binding.ListScreenBindingImpl;
import app.ui.binding.ProfileItemBindingImpl;
import app.ui.binding.SingleTextBindingImpl;
import app.ui.binding.TripDetailsBindingImpl;
import app.ui.binding.TripSummaryBindingImpl;

import app.BR;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TripDataBinderMapper extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout id is not handled here.
   */
  private static final SparseIntArray layoutIdToCode = new SparseIntArray(6);
  static {
    layoutIdToCode.put(LayoutIds.common_list_layout, 1);
    layoutIdToCode.put(LayoutIds.common_list_sticky_header_dummy, 2);
    layoutIdToCode.put(LayoutIds.item_trip_employee_id, 3);
    layoutIdToCode.put(LayoutIds.item_trip_employee_id_with_pic, 4);
    layoutIdToCode.put(LayoutIds.item_trip_pickup_location, 5);
    layoutIdToCode.put(LayoutIds.item_trip_pickup_location_old, 6);
  }

  /**
   * Root tags of the layouts above and the names of the variable ids their bindings announce.
   */
  private static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(6);
  private static final SparseArray<String> brIdToName = new SparseArray<String>(4);
  static {
    tagToLayoutId.put("layout/common_list_layout_0", LayoutIds.common_list_layout);
    tagToLayoutId.put("layout/common_list_sticky_header_dummy_0", LayoutIds.common_list_sticky_header_dummy);
    tagToLayoutId.put("layout/item_trip_employee_id_0", LayoutIds.item_trip_employee_id);
    tagToLayoutId.put("layout/item_trip_employee_id_with_pic_0", LayoutIds.item_trip_employee_id_with_pic);
    tagToLayoutId.put("layout/item_trip_pickup_location_0", LayoutIds.item_trip_pickup_location);
    tagToLayoutId.put("layout/item_trip_pickup_location_old_0", LayoutIds.item_trip_pickup_location_old);
    brIdToName.put(BR._all, "_all");
    brIdToName.put(BR.booking, "booking");
    brIdToName.put(BR.state, "state");
    brIdToName.put(BR.user, "user");
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag skips the map lookup. Returning 0 for an unknown tag, rather than unboxing the
    // null result, avoids a NullPointerException.
    Integer layoutId = tag == null ? null : tagToLayoutId.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public String convertBrIdToString(int brId) {
    // Returns null for any id that has no entry in brIdToName.
    return brIdToName.get(brId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: LayoutIds.item_trip_employee_id maps to 3, so the switch builds
    // ProfileItemBindingImpl once the tag matches. An unmapped id gives 0, and the method returns
    // null.
    int localizedLayoutId = layoutIdToCode.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag is compared with equals on the literal, so a tag that is not a String, or one
          // that names another layout, reaches the IllegalArgumentException.
          if ("layout/common_list_layout_0".equals(tag)) {
            // This binding takes an array of root views, so the single view is wrapped in a
            // one-element array.
            return new ListScreenBindingImpl(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for common_list_layout is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/common_list_sticky_header_dummy_0".equals(tag)) {
            return new SingleTextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for common_list_sticky_header_dummy is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/item_trip_employee_id_0".equals(tag)) {
            return new ProfileItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_trip_employee_id is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/item_trip_employee_id_with_pic_0".equals(tag)) {
            return new ItemStatusBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_trip_employee_id_with_pic is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/item_trip_pickup_location_0".equals(tag)) {
            return new TripDetailsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_trip_pickup_location is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/item_trip_pickup_location_old_0".equals(tag)) {
            return new TripSummaryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_trip_pickup_location_old is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before the tag of views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdToCode.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only code 1 has a multi-root case; a view array for any of the other five mapped layouts
      // falls through and returns null.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/common_list_layout_0".equals(tag)) {
            return new ListScreenBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for common_list_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new list and mapper object are created on each call, so no caller shares them with
    // another.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
