/*
 * Abstract data binding base for a list dialog, holding its close icon, RecyclerView and title as
 * final fields set once in the constructor.
 */
package com.selsaren.client.base.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogDecodeListBinding extends ViewDataBinding {

    public final ImageView ivClose;
    public final RecyclerView rvList;
    public final TextView tvTitle;

    public DialogDecodeListBinding(DataBindingComponent _bindingComponent, View _root
        , ImageView ivClose
        , RecyclerView rvList
        , TextView tvTitle) {
        // The trailing 0 is the count of locally observed fields passed to ViewDataBinding, so no
        // field listeners are registered.
        super((Object) _bindingComponent, _root, 0);

        this.ivClose = ivClose;
        this.rvList = rvList;
        this.tvTitle = tvTitle;
    }
}
