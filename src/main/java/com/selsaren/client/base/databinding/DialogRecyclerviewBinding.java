/*
 * Abstract data binding base that keeps the left and right DecodeButton and the RecyclerView of a
 * dialog as final fields assigned once in the constructor.
 */
package com.selsaren.client.base.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selsaren.plugin_uikit.button.DecodeButton;

public abstract class DialogRecyclerviewBinding extends ViewDataBinding {

    public final DecodeButton btLeft;
    public final DecodeButton btRight;
    public final RecyclerView rvList;

    public DialogRecyclerviewBinding(DataBindingComponent _bindingComponent, View _root
        , DecodeButton btLeft
        , DecodeButton btRight
        , RecyclerView rvList) {
        // The 0 tells ViewDataBinding there are no locally observed fields, so none are tracked
        // for change callbacks.
        super((Object) _bindingComponent, _root, 0);

        this.btLeft = btLeft;
        this.btRight = btRight;
        this.rvList = rvList;
    }
}
