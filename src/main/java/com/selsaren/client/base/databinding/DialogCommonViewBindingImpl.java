/*
 * Concrete data binding for a dialog with a title, a dismiss icon, content text and two button
 * texts; the constructor hands these views to the superclass. State is a single dirty flag guarded
 * by this object's lock. invalidateAll sets the flag and requests a rebind, hasPendingBindings
 * reports it, and executeBindings clears it without writing to any view, because no variables are
 * bound and no fields are observed.
 */
package com.selsaren.client.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.selsaren.client.base.R;

public class DialogCommonViewBindingImpl extends DialogCommonViewBinding {

    /**
     * Maps each layout view id to a small index, for example R.id.tv_title to 1 and
     * R.id.tv_right_btn to 5; the static block fills it once at class load.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.iv_dismiss, 2);
        sViewsWithIds.put(R.id.tv_content, 3);
        sViewsWithIds.put(R.id.tv_left_btn, 4);
        sViewsWithIds.put(R.id.tv_right_btn, 5);
    }

    public DialogCommonViewBindingImpl(DataBindingComponent bindingComponent, View root, ImageView ivDismiss,
            TextView tvContent, TextView tvLeftBtn, TextView tvRightBtn, TextView tvTitle) {
        super(bindingComponent, root, ivDismiss, tvContent, tvLeftBtn, tvRightBtn, tvTitle);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Set before requestRebind so hasPendingBindings reports true from now until
                // executeBindings resets the flag to 0.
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
        // Reports success for any variable id and value while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field is handled here, so a field change never marks this binding dirty.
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
