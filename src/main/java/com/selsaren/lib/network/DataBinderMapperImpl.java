/*
 * Data-binding mapper that builds no bindings of its own. Both getDataBinder overloads end in null
 * or an exception. BR ids are named through the shared BrIdStrings table, layout tags are resolved
 * through LayoutIdMap, and collectDependencies hands the framework three further mappers to
 * consult.
 */
package com.selsaren.lib.network;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray idMap = new SparseIntArray(0);

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // A new list of new mapper instances is built on each call, and the caller owns it.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.selsaren.lib.utils.DataBinderMapperImpl());
        result.add(new com.selsaren.plugin_uikit.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        String id = BrIdStrings.brStrings.get(localId);
        return id;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
                                         int localId) {
        // SparseIntArray.get yields 0 for an absent key, so any id not in idMap returns null
        // before the view is read.
        int id = idMap.get(localId);
        if (id <= 0) {
            return null;
        }
        Object tag = view.getTag();
        if(tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
                                         int localId) {
        // A null or empty array returns null before idMap is consulted, so views[0] below is never
        // read out of range.
        if(views == null || views.length == 0) {
            return null;
        }
        int id = idMap.get(localId);
        if (id <= 0) {
            return null;
        }
        Object tag = views[0].getTag();
        if(tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // A missing tag yields null here, which the check below turns into 0 rather than unboxing
        // null.
        Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

}
