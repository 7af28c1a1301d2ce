/*
 * Implements ViewBinding with a getRoot returning null; the class keeps no fields or views.
 */
package com.selsaren.business.live.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ToastLiveErrorBinding implements ViewBinding {
    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return null;
    }
}
