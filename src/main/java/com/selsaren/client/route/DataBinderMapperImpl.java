/*
 * Maps this module's data-binding layouts and hands the rest to three dependency mappers. Both
 * getDataBinder overloads return null on every path and can only throw for a layout id listed in
 * tagRequiredIds whose view has no tag. getLayoutId reads RouteLayoutIds and convertBrIdToString
 * reads RouteBindingNames. As built, both of those tables and tagRequiredIds hold no layouts, so
 * lookups fall back to 0 or null.
 */
package com.selsaren.client.route;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Layout ids whose root view must carry a tag. It starts empty, and SparseIntArray.get returns 0
   * for an absent key, so the tag check only fires for ids stored with a positive value.
   */
  public static final SparseIntArray tagRequiredIds;

  static {
    tagRequiredIds = new SparseIntArray(0);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A required tag that is null throws; in every other case the method falls through to null.
    if (tagRequiredIds.get(layoutId) > 0) {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns before views[0] could be read.
    if (views == null || views.length == 0) {
      return null;
    }
    int id = tagRequiredIds.get(layoutId);
    if (id > 0) {
      Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String key) {
    if (key == null) {
      return 0;
    }
    // An unknown key gives null, which maps to 0 rather than being unboxed into a
    // NullPointerException.
    Integer tmpVal = RouteLayoutIds.layoutIds.get(key);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // SparseArray.get returns null for unregistered ids; only id 0 maps to "_all".
    String localVal = RouteBindingNames.brIdStrings.get(localId);
    return localVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.selsaren.lib.utils.DataBinderMapperImpl());
    result.add(new com.selsaren.plugin_uikit.DataBinderMapperImpl());
    return result;
  }
}
