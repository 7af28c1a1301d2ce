package com.selsaren.plugin_uikit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selsaren.plugin_uikit.button.DecodeButton;
import com.selsaren.plugin_uikit.progress.InnerProgressBar;

/**
 * Base binding for the two-button dialog layout, with the views DialogDecodeBindingImpl captures.
 */
public abstract class DialogDecodeBinding extends ViewDataBinding {
    public final DecodeButton btLeft;
    public final DecodeButton btRight;
    public final ImageView ivCancel;
    public final InnerProgressBar progressBar;
    public final TextView tvContent;
    public final TextView tvTitle;

    public DialogDecodeBinding(DataBindingComponent _bindingComponent, View _root
        , DecodeButton btLeft, DecodeButton btRight, ImageView ivCancel
        , InnerProgressBar progressBar, TextView tvContent, TextView tvTitle) {
        super((Object) _bindingComponent, _root, 0);
        this.btLeft = btLeft;
        this.btRight = btRight;
        this.ivCancel = ivCancel;
        this.progressBar = progressBar;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }
}
