/*
 * Data-binding mapper for the two dialog layouts of this module. It maps each R.layout id to a
 * small case number, checks the root view's tag against the expected layout string, and builds the
 * matching generated binding. Multi-view lookups never build a binding. BR names come from
 * BrIdStrings, and lookups from tag to id go through app.dialog.LayoutIdMap.
 */
package com.selsaren.plugin_uikit;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BindingMapperAccess;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selsaren.plugin_uikit.button.DecodeButton;
import com.selsaren.plugin_uikit.databinding.DialogDecodeBindingImpl;
import com.selsaren.plugin_uikit.databinding.DialogDecodeSingleBtBindingImpl;
import com.selsaren.plugin_uikit.progress.InnerProgressBar;

import com.selsaren.lib.network.BrIdStrings;
import app.dialog.LayoutIdMap;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Case numbers start at 1 because SparseIntArray.get returns 0 for unknown keys, and
     * getDataBinder reads 0 as no match.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(2);

    static {
        layoutIds.put(com.selsaren.plugin_uikit.R.layout.dialog_decode, 1);
        layoutIds.put(R.layout.dialog_decode_single_bt, 2);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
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
        // For example, localId R.layout.dialog_decode yields 1, and a view tagged
        // "layout/dialog_decode_0" then gets a DialogDecodeBindingImpl. Any other layout id yields
        // 0 and returns null.
        int id = layoutIds.get(localId);
        if(id > 0) {
            Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(id) {
                case  1: {
                    if ("layout/dialog_decode_0".equals(tag)) {
                        // Seven slots are collected. Slot 0 is cast to FrameLayout and has its tag
                        // cleared, and slots 1 to 6 feed the constructor in the order it declares
                        // them.
                        Object[] bindings = BindingMapperAccess.mapBindings(bindingComponent, view, 7, null,
                                DialogDecodeBindingImpl.sViewsWithIds);
                        DialogDecodeBindingImpl binding = new DialogDecodeBindingImpl(bindingComponent, view,
                                (DecodeButton) bindings[4], (DecodeButton) bindings[5], (ImageView) bindings[6],
                                (InnerProgressBar) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
                        // Setting every dirty bit makes every binding expression count as changed,
                        // and invalidateAll then schedules a full rebind.
                        binding.mDirtyFlags = -1L;
                        ((FrameLayout) bindings[0]).setTag(null);
                        BindingMapperAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    // The tag must match exactly, so a tag for the same layout with another suffix
                    // throws here rather than falling through to null.
                    throw new IllegalArgumentException("The tag for dialog_decode is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/dialog_decode_single_bt_0".equals(tag)) {
                        // Follows the same steps as case 1 but with five slots: slot 0 is cast to
                        // FrameLayout, and slots 1 to 4 fill the constructor's three TextViews and
                        // its ImageView.
                        Object[] bindings = BindingMapperAccess.mapBindings(bindingComponent, view, 5, null,
                                DialogDecodeSingleBtBindingImpl.sViewsWithIds);
                        DialogDecodeSingleBtBindingImpl binding = new DialogDecodeSingleBtBindingImpl(bindingComponent, view,
                                (ImageView) bindings[4], (TextView) bindings[3], (TextView) bindings[2],
                                (TextView) bindings[1]);
                        binding.mDirtyFlags = -1L;
                        ((FrameLayout) bindings[0]).setTag(null);
                        BindingMapperAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for dialog_decode_single_bt is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
                                         int localId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int id = layoutIds.get(localId);
        if (id <= 0) {
            return null;
        }
        // Only views[0] is checked, and a tagged view still returns null because no case here
        // builds multi-view bindings.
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
        // Reads app.dialog.LayoutIdMap, not the network package's LayoutIdMap; a missing or null
        // tag gives 0.
        Integer tmpVal = (Integer) LayoutIdMap.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

}
