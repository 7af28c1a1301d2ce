package com.selsaren.plugin_uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.selsaren.plugin_uikit.R;

/**
 * Binding with no variables. executeBindings only clears the dirty flag because there is nothing
 * to copy into the views.
 */
public class DialogDecodeSingleBtBindingImpl extends DialogDecodeSingleBtBinding {

    /**
     * The four captured view ids, indexed 1 to 4.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
        sViewsWithIds.put(R.id.tv_button, 3);
        sViewsWithIds.put(R.id.iv_cancel, 4);
    }

    public DialogDecodeSingleBtBindingImpl(DataBindingComponent bindingComponent, View root, ImageView ivCancel,
            TextView tvButton, TextView tvContent, TextView tvTitle) {
        super(bindingComponent, root, ivCancel, tvButton, tvContent, tvTitle);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This is the single dirty bit. requestRebind then schedules executeBindings,
                // which resets it to zero.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Every read and write shown here holds the lock on this.
     */
    public long mDirtyFlags;
}
