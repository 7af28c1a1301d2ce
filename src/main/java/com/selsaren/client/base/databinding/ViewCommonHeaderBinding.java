/*
 * Abstract data binding base for a header that keeps a LottieAnimationView and its enclosing
 * RelativeLayout as final fields assigned once in the constructor.
 */
package com.selsaren.client.base.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ViewCommonHeaderBinding extends ViewDataBinding {

    public final LottieAnimationView lottie;
    public final RelativeLayout rootLayout;

    public ViewCommonHeaderBinding(DataBindingComponent _bindingComponent, View _root
        , LottieAnimationView lottie
        , RelativeLayout rootLayout) {
        // The 0 tells ViewDataBinding that no local fields are observed.
        super((Object) _bindingComponent, _root, 0);
        this.lottie = lottie;
        this.rootLayout = rootLayout;
    }
}
