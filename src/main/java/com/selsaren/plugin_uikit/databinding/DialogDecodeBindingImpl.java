package com.selsaren.plugin_uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.selsaren.plugin_uikit.R;
import com.selsaren.plugin_uikit.button.DecodeButton;
import com.selsaren.plugin_uikit.progress.InnerProgressBar;

/**
 * Binding for a layout with no variables or observed fields. Views are only captured by id, so a
 * binding pass has nothing to apply.
 */
public class DialogDecodeBindingImpl extends DialogDecodeBinding {

    /**
     * The view ids this binding captures as fields, each with its own index from 1 to 6.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.bt_left, 4);
        sViewsWithIds.put(R.id.bt_right, 5);
        sViewsWithIds.put(R.id.iv_cancel, 6);
    }

    public DialogDecodeBindingImpl(DataBindingComponent bindingComponent, View root, DecodeButton btLeft,
            DecodeButton btRight, ImageView ivCancel, InnerProgressBar progressBar, TextView tvContent,
            TextView tvTitle) {
        super(bindingComponent, root, btLeft, btRight, ivCancel, progressBar, tvContent, tvTitle);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only dirty flag. It keeps hasPendingBindings true until
                // executeBindings clears it.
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
            // Every variable id is reported as set, although nothing is stored.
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

    public long mDirtyFlags;
}
