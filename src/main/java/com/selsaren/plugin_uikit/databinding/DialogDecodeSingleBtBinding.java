package com.selsaren.plugin_uikit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the single-button dialog layout. The four views are final fields, fixed at
 * construction.
 */
public abstract class DialogDecodeSingleBtBinding extends ViewDataBinding {
    public final ImageView ivCancel;
    public final TextView tvButton;
    public final TextView tvContent;
    public final TextView tvTitle;

    public DialogDecodeSingleBtBinding(DataBindingComponent _bindingComponent, View _root
        , ImageView ivCancel, TextView tvButton, TextView tvContent
        , TextView tvTitle) {
        // The trailing 0 is the number of observable local fields; none are tracked.
        super((Object) _bindingComponent, _root, 0);
        this.ivCancel = ivCancel;
        this.tvButton = tvButton;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

}
