/*
 * Abstract data binding base that exposes the layout's Toolbar as a final field set once in the
 * constructor.
 */
package com.selsaren.client.base.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutToolbarBinding extends ViewDataBinding {

    public final Toolbar toolbar;

    public LayoutToolbarBinding(DataBindingComponent _bindingComponent, View _root
        , Toolbar toolbar) {
        // The 0 passed to ViewDataBinding means no locally observed fields are registered.
        super((Object) _bindingComponent, _root, 0);

        this.toolbar = toolbar;
    }
}
