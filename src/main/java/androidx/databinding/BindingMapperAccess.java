package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * The module mappers build their bindings in place, as a generated binding's constructor does;
 * the two ViewDataBinding members that takes are protected, so they are reached from here.
 */
public final class BindingMapperAccess {
    private BindingMapperAccess() {
    }

    public static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, ViewDataBinding.IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return ViewDataBinding.mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
    }

    public static void setRootTag(ViewDataBinding binding, View view) {
        binding.setRootTag(view);
    }
}
