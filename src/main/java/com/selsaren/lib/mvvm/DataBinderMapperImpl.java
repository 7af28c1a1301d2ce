/*
 * Maps this module's data-binding layouts and hands the rest to three dependency mappers. Both
 * getDataBinder overloads return null on every path and can only throw for a layout id in
 * tagRequiredIds whose view has no tag. getLayoutId reads MvvmLayoutIds and convertBrIdToString
 * reads MvvmBindingNames.
 */
package com.selsaren.lib.mvvm;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("all")
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Layout ids whose root view must be tagged. It starts empty, and SparseIntArray.get returns 0
     * for absent ids, so the check needs a stored positive value.
     */
    public static final SparseIntArray tagRequiredIds;

    static {
        tagRequiredIds = new SparseIntArray(0);
    }

    @Override
    public final ViewDataBinding getDataBinder(final DataBindingComponent dataBindingComponent, final View view, final int n) {
        // The tag is read only when the id is required, because && stops early when the lookup
        // gives 0.
        if (DataBinderMapperImpl.tagRequiredIds.get(n) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(final DataBindingComponent dataBindingComponent, final View[] array, final int n) {
        // A null or empty array returns null before array[0] would be read.
        if (array == null || array.length == 0) {
            return null;
        }
        if (DataBinderMapperImpl.tagRequiredIds.get(n) > 0 && array[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final int getLayoutId(final String s) {
        if (s == null) {
            return 0;
        }
        // Null for an unknown key becomes 0 instead of failing when unboxed.
        final Integer obj = MvvmLayoutIds.layoutIds.get(s);
        if (obj == null) {
            return 0;
        }
        return obj;
    }

    @Override
    public final String convertBrIdToString(final int n) {
        // Returns null for any id not registered; only 0 maps to "_all".
        return MvvmBindingNames.brIdStrings.get(n);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 3 matches the three mappers added.
        final ArrayList<DataBinderMapper> list = new ArrayList<DataBinderMapper>(3);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        list.add(new com.selsaren.lib.utils.DataBinderMapperImpl());
        list.add(new com.selsaren.plugin_uikit.DataBinderMapperImpl());
        return list;
    }
}
