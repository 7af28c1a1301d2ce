package com.selsaren.client.base.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for dialog_common_view. CommonDialog names the close icon and the two buttons
 * ivClose, tvLeft and tvRight.
 */
public abstract class DialogCommonViewBinding extends ViewDataBinding {
    public final ImageView ivClose;
    public final TextView tvContent;
    public final TextView tvLeft;
    public final TextView tvRight;
    public final TextView tvTitle;

    public DialogCommonViewBinding(DataBindingComponent _bindingComponent, View _root
        , ImageView ivClose, TextView tvContent, TextView tvLeft
        , TextView tvRight, TextView tvTitle) {
        super((Object) _bindingComponent, _root, 0);
        this.ivClose = ivClose;
        this.tvContent = tvContent;
        this.tvLeft = tvLeft;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
    }
}
