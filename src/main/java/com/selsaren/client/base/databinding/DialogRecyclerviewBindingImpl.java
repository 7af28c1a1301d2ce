/*
 * Concrete data binding for the RecyclerView dialog, forwarding its two buttons and list to the
 * base class. A single dirty flag, read and written under this object's lock, is the only state.
 * invalidateAll raises the flag and requests a rebind, hasPendingBindings reports it, and
 * executeBindings simply lowers it, as there are no variables or observed fields to apply.
 */
package com.selsaren.client.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.selsaren.client.base.R;
import com.selsaren.plugin_uikit.button.DecodeButton;

public class DialogRecyclerviewBindingImpl extends DialogRecyclerviewBinding {

    /**
     * Layout view ids mapped to indices, for example R.id.rv_list to 1 and R.id.bt_right to 4,
     * filled once in the static block.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_list, 1);
        sViewsWithIds.put(R.id.ll_bottom, 2);
        sViewsWithIds.put(R.id.bt_left, 3);
        sViewsWithIds.put(R.id.bt_right, 4);
    }

    public DialogRecyclerviewBindingImpl(DataBindingComponent bindingComponent, View root, DecodeButton btLeft,
            DecodeButton btRight, RecyclerView rvList) {
        super(bindingComponent, root, btLeft, btRight, rvList);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Raised before requestRebind so the rebind is seen as pending until
                // executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Returns true for every variable id while storing no value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field exists, so changes are never reported as requiring a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
