/*
 * Concrete data binding for the list dialog that passes the close icon, list and title up to its
 * base class. It tracks one dirty flag under this object's lock. invalidateAll sets the flag and
 * asks for a rebind, hasPendingBindings reads it, and executeBindings only clears it, since the
 * class binds no variables and observes no fields.
 */
package com.selsaren.client.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.selsaren.client.base.R;

public class DialogDecodeListBindingImpl extends DialogDecodeListBinding {

    /**
     * Layout view ids mapped to indices, six entries from R.id.tv_title to 1 through R.id.iv_close
     * to 6, filled once when the class loads.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.rv_list, 2);
        sViewsWithIds.put(R.id.ll_bottom, 3);
        sViewsWithIds.put(R.id.bt_left, 4);
        sViewsWithIds.put(R.id.bt_right, 5);
        sViewsWithIds.put(R.id.iv_close, 6);
    }

    public DialogDecodeListBindingImpl(DataBindingComponent bindingComponent, View root, ImageView ivClose,
            RecyclerView rvList, TextView tvTitle) {
        super(bindingComponent, root, ivClose, rvList, tvTitle);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Writing the flag under the lock before requestRebind means a concurrent
                // hasPendingBindings already sees the pending work.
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
        // Any variable id is accepted and reported as set, though nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A false result means no observed-field change ever schedules a rebind.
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
