/*
 * Data-binding mapper for this package that builds no bindings itself. It names BR ids and
 * resolves layout tags through the shared tables in com.selsaren.lib.network, and it passes the
 * real work to the two mappers returned by collectDependencies.
 */
package com.selsaren.lib.utils;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selsaren.lib.network.BrIdStrings;
import com.selsaren.lib.network.LayoutIdMap;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray idMap = new SparseIntArray(0);

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Creates fresh instances of the base-adapters and plugin_uikit mappers on each call; the
        // network package's mapper is not among them.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.selsaren.plugin_uikit.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // Returns null for any id absent from brStrings, and id 0 gives "_all".
        String id = BrIdStrings.brStrings.get(localId);
        return id;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
                                         int localId) {
        int id = idMap.get(localId);
        if (id <= 0) {
            return null;
        }
        // A view with no tag throws instead of returning null, but only after idMap has returned a
        // positive entry for localId.
        Object tag = view.getTag();
        if(tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
                                         int localId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int id = idMap.get(localId);
        if (id <= 0) {
            return null;
        }
        // Only the first view's tag is checked, and the other views are not read.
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
        Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

}
