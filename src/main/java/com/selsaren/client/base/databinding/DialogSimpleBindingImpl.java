/*
 * Concrete data binding for a simple dialog with a title, content text, an editable text field and
 * two button texts, all passed up through the constructor. It keeps one dirty flag guarded by this
 * object's lock. invalidateAll sets the flag and requests a rebind, hasPendingBindings tests it,
 * and executeBindings only resets it, since nothing is bound to the views.
 */
package com.selsaren.client.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.selsaren.client.base.R;

public class DialogSimpleBindingImpl extends DialogSimpleBinding {

    /**
     * Layout view ids mapped to indices, such as R.id.et_content to 3 and R.id.bt_left to 4,
     * filled once when the class loads.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
        sViewsWithIds.put(R.id.et_content, 3);
        sViewsWithIds.put(R.id.bt_left, 4);
        sViewsWithIds.put(R.id.bt_right, 5);
    }

    public DialogSimpleBindingImpl(DataBindingComponent bindingComponent, View root, TextView btLeft,
            TextView btRight, EditText etContent, TextView tvContent, TextView tvTitle) {
        super(bindingComponent, root, btLeft, btRight, etContent, tvContent, tvTitle);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The flag must be set before requestRebind so the pending state is visible until
                // executeBindings resets it.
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
        // Every variable id is reported as accepted, but the value is discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field changes are never treated as needing a rebind here.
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
