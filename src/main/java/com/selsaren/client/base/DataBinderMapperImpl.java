/*
 * Resolves data-binding objects for six layouts, registering each layout resource under a local id
 * from 1 to 6. getDataBinder turns a layout id into that local id, checks the inflated root's tag
 * against the one string expected for that layout, gathers the views with mapBindings and builds
 * the matching binding, then marks it fully dirty and invalidates it. Layouts absent from
 * layoutIds yield null, and collectDependencies names five other mappers for the rest. getLayoutId
 * and convertBrIdToString answer from shared lookup tables in LayoutIdMapper and
 * RouteBindingNames.
 */
package com.selsaren.client.base;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.BindingMapperAccess;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.selsaren.client.base.databinding.DialogCommonViewBindingImpl;
import com.selsaren.client.base.databinding.DialogDecodeListBindingImpl;
import com.selsaren.client.base.databinding.DialogRecyclerviewBindingImpl;
import com.selsaren.client.base.databinding.DialogSimpleBindingImpl;
import com.selsaren.client.base.databinding.LayoutToolbarBindingImpl;
import com.selsaren.client.base.databinding.ViewCommonHeaderBindingImpl;
import com.selsaren.plugin_uikit.button.DecodeButton;

import java.util.ArrayList;
import java.util.List;

import com.selsaren.client.route.RouteBindingNames;
import app.layoutmap.LayoutIdMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keyed by R.layout id; get returns 0 for any key not put below, which getDataBinder reads as
     * a layout not owned here. The capacity of 6 matches the six entries.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(6);

    static {
        layoutIds.put(R.layout.dialog_common_view, 1);
        layoutIds.put(R.layout.dialog_decode_list, 2);
        layoutIds.put(R.layout.dialog_recyclerview, 3);
        layoutIds.put(R.layout.dialog_simple, 4);
        layoutIds.put(R.layout.layout_toolbar, 5);
        layoutIds.put(R.layout.view_common_header, 6);
    }

    @Override // androidx.databinding.DataBinderMapper
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 5 matches the five mappers added, and the returned list keeps the order in
        // which they are added.
        ArrayList arrayList = new ArrayList(5);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.selsaren.lib.mvvm.DataBinderMapperImpl());
        arrayList.add(new com.selsaren.lib.network.DataBinderMapperImpl());
        arrayList.add(new com.selsaren.lib.utils.DataBinderMapperImpl());
        arrayList.add(new com.selsaren.plugin_uikit.DataBinderMapperImpl());
        return arrayList;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final String convertBrIdToString(int localId) {
        // Delegates wholly to RouteBindingNames.brIdStrings, keyed by localId.
        return RouteBindingNames.brIdStrings.get(localId);
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, R.layout.dialog_simple yields 4 and goes to case 4, while an id registered
        // elsewhere yields 0 and skips to the final return null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A null tag fails for every owned layout before any case is chosen, so an untagged
            // root never reaches mapBindings.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1: {
                    // Only this exact string is accepted; any other tag, even one that differs
                    // only in its trailing digit, throws IllegalArgumentException naming the tag
                    // received.
                    if (!"layout/dialog_common_view_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for dialog_common_view is invalid. Received: " + tag);
                    }
                    // The count 6 sizes the array, so indexes 0 to 5 exist; each cast below throws
                    // ClassCastException if the layout holds another view type at that index.
                    Object[] bindings = BindingMapperAccess.mapBindings(bindingComponent, view, 6, null,
                            DialogCommonViewBindingImpl.sViewsWithIds);
                    ImageView view1 = (ImageView) bindings[2];
                    TextView view2 = (TextView) bindings[3];
                    TextView view3 = (TextView) bindings[4];
                    TextView view4 = (TextView) bindings[5];
                    TextView view5 = (TextView) bindings[1];
                    DialogCommonViewBindingImpl binding = new DialogCommonViewBindingImpl(bindingComponent, view,
                            view1, view2, view3, view4, view5);
                    // -1L sets all 64 bits of mDirtyFlags; every case then clears the root's own
                    // tag and calls setRootTag and invalidateAll, in that same order.
                    binding.mDirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    BindingMapperAccess.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                case 2: {
                    if (!"layout/dialog_decode_list_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for dialog_decode_list is invalid. Received: " + tag);
                    }
                    // Seven slots, 0 to 6; the constructor receives the ImageView at 6, the
                    // RecyclerView at 2 and the TextView at 1, in that order.
                    Object[] bindings = BindingMapperAccess.mapBindings(bindingComponent, view, 7, null,
                            DialogDecodeListBindingImpl.sViewsWithIds);
                    DecodeButton button = (DecodeButton) bindings[4];
                    DecodeButton button1 = (DecodeButton) bindings[5];
                    ImageView view1 = (ImageView) bindings[6];
                    LinearLayout layout1 = (LinearLayout) bindings[3];
                    RecyclerView view2 = (RecyclerView) bindings[2];
                    TextView view3 = (TextView) bindings[1];
                    DialogDecodeListBindingImpl binding = new DialogDecodeListBindingImpl(bindingComponent, view,
                            view1, view2, view3);
                    binding.mDirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    BindingMapperAccess.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                case 3: {
                    if (!"layout/dialog_recyclerview_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for dialog_recyclerview is invalid. Received: " + tag);
                    }
                    // Five slots; the two DecodeButton entries at 3 and 4 and the RecyclerView at
                    // 1 go to the constructor.
                    Object[] bindings = BindingMapperAccess.mapBindings(bindingComponent, view, 5, null,
                            DialogRecyclerviewBindingImpl.sViewsWithIds);
                    DecodeButton button = (DecodeButton) bindings[3];
                    DecodeButton button1 = (DecodeButton) bindings[4];
                    LinearLayout layout1 = (LinearLayout) bindings[2];
                    RecyclerView view1 = (RecyclerView) bindings[1];
                    DialogRecyclerviewBindingImpl binding = new DialogRecyclerviewBindingImpl(bindingComponent, view,
                            button, button1, view1);
                    binding.mDirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    BindingMapperAccess.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                case 4: {
                    if (!"layout/dialog_simple_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for dialog_simple is invalid. Received: " + tag);
                    }
                    // The root at slot 0 is a LinearLayout here, not a ConstraintLayout, so its
                    // cast differs from cases 1 to 3.
                    Object[] bindings = BindingMapperAccess.mapBindings(bindingComponent, view, 6, null,
                            DialogSimpleBindingImpl.sViewsWithIds);
                    TextView view1 = (TextView) bindings[4];
                    TextView view2 = (TextView) bindings[5];
                    EditText text = (EditText) bindings[3];
                    TextView view3 = (TextView) bindings[2];
                    TextView view4 = (TextView) bindings[1];
                    DialogSimpleBindingImpl binding = new DialogSimpleBindingImpl(bindingComponent, view, view1,
                            view2, text, view3, view4);
                    binding.mDirtyFlags = -1L;
                    ((LinearLayout) bindings[0]).setTag(null);
                    BindingMapperAccess.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                case 5: {
                    if (!"layout/layout_toolbar_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
                    }
                    Object[] bindings = BindingMapperAccess.mapBindings(bindingComponent, view, 6, null,
                            LayoutToolbarBindingImpl.sViewsWithIds);
                    ImageView view1 = (ImageView) bindings[4];
                    ImageView view2 = (ImageView) bindings[5];
                    ImageView view3 = (ImageView) bindings[1];
                    LinearLayout layout1 = (LinearLayout) bindings[2];
                    // The Toolbar at slot 0 is itself the root; it is the only view passed to the
                    // constructor and is untagged through binding.toolbar.
                    Toolbar toolbar = (Toolbar) bindings[0];
                    TextView view4 = (TextView) bindings[3];
                    LayoutToolbarBindingImpl binding = new LayoutToolbarBindingImpl(bindingComponent, view, toolbar);
                    binding.mDirtyFlags = -1L;
                    binding.toolbar.setTag(null);
                    BindingMapperAccess.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                case 6: {
                    if (!"layout/view_common_header_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for view_common_header is invalid. Received: " + tag);
                    }
                    // Only two slots: the RelativeLayout root at 0 and the LottieAnimationView at
                    // 1, and both go to the constructor.
                    Object[] bindings = BindingMapperAccess.mapBindings(bindingComponent, view, 2, null,
                            ViewCommonHeaderBindingImpl.sViewsWithIds);
                    LottieAnimationView view1 = (LottieAnimationView) bindings[1];
                    RelativeLayout layout1 = (RelativeLayout) bindings[0];
                    ViewCommonHeaderBindingImpl binding = new ViewCommonHeaderBindingImpl(bindingComponent, view,
                            view1, layout1);
                    binding.mDirtyFlags = -1L;
                    // The root is cleared through the binding's rootLayout field, which is the
                    // same RelativeLayout taken from slot 0.
                    binding.rootLayout.setTag(null);
                    BindingMapperAccess.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                // Reached only if layoutIds holds a value outside 1 to 6, which none of the six
                // puts above produces.
                default:
                    return null;
            }
        }
        // Returned for any layout id this mapper did not register, where layoutIds.get gave 0.
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final int getLayoutId(String tag) {
        Integer tmpVal;
        // A null tag, or one absent from LayoutIdMapper.layoutIds, gives 0; assigning inside the
        // condition avoids a second lookup.
        if (tag != null && (tmpVal = LayoutIdMapper.layoutIds.get(tag)) != null) {
            return tmpVal.intValue();
        }
        return 0;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        // The checks short-circuit left to right, so view[0] is read only when the array is
        // non-null and non-empty and the layout is registered here; a tagged first view returns
        // null, and only an untagged one throws.
        if (view == null || view.length == 0 || layoutIds.get(layoutId) <= 0 || view[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }
}
