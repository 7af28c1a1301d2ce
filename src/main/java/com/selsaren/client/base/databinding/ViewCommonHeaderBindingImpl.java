/*
 * Concrete data binding for the header view, forwarding the animation view and root layout to its
 * base class. It tracks one dirty flag under this object's lock. invalidateAll sets the flag and
 * requests a rebind, hasPendingBindings reports it, and executeBindings only clears it.
 */
package com.selsaren.client.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.selsaren.client.base.R;

public class ViewCommonHeaderBindingImpl extends ViewCommonHeaderBinding {

    /**
     * Holds a single entry, mapping R.id.lottie to index 1, filled once at class load.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lottie, 1);
    }

    public ViewCommonHeaderBindingImpl(DataBindingComponent bindingComponent, View root, LottieAnimationView lottie,
            RelativeLayout rootLayout) {
        super(bindingComponent, root, lottie, rootLayout);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The flag is raised before requestRebind so the rebind counts as pending until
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
        // True is returned for any variable id, though no value is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field is handled, so changes never mark this binding dirty.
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
