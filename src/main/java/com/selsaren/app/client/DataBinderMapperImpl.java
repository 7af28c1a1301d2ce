/*
 * Data-binding mapper for this module that resolves no bindings itself: both getDataBinder
 * overloads end in null, while collectDependencies hands the binding framework seven other module
 * mappers to consult. Layout ids and binding-name strings are looked up in the route module's
 * tables rather than in local ones.
 */
package com.selsaren.app.client;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selsaren.client.route.RouteBindingNames;
import com.selsaren.client.route.RouteLayoutIds;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Built with capacity 0 and filled nowhere in this class. SparseIntArray.get returns 0 for an
     * absent key, so a layout reaches the tag check only if a positive value has been put here for
     * it.
     */
    public static final SparseIntArray tagLayoutIds = new SparseIntArray(0);

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.selsaren.client.base.DataBinderMapperImpl());
        result.add(new com.selsaren.client.route.DataBinderMapperImpl());
        result.add(new com.selsaren.lib.mvvm.DataBinderMapperImpl());
        result.add(new com.selsaren.lib.network.DataBinderMapperImpl());
        result.add(new com.selsaren.lib.utils.DataBinderMapperImpl());
        result.add(new com.selsaren.plugin_uikit.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = tagLayoutIds.get(layoutId);
        // A positive mapped id demands a tagged view, and a missing tag raises an error here
        // instead of passing through to the null result.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Null or empty arrays return before views[0] is read, which would otherwise throw.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = tagLayoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        // Null and unknown tags both map to 0.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = RouteLayoutIds.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        String tmpVal = RouteBindingNames.brIdStrings.get(localId);
        return tmpVal;
    }
}
