package com.selsaren.client.base.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for dialog_simple: two text buttons, a title, a content text and an edit field.
 */
public abstract class DialogSimpleBinding extends ViewDataBinding {
    public final TextView btLeft;
    public final TextView btRight;
    public final EditText etContent;
    public final TextView tvContent;
    public final TextView tvTitle;

    public DialogSimpleBinding(DataBindingComponent _bindingComponent, View _root
        , TextView btLeft, TextView btRight, EditText etContent
        , TextView tvContent, TextView tvTitle) {
        super((Object) _bindingComponent, _root, 0);
        this.btLeft = btLeft;
        this.btRight = btRight;
        this.etContent = etContent;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }
}
