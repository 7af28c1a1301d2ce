package com.selsaren.client.base.widget.dialog

import android.os.Bundle
import android.view.View
import com.selsaren.client.base.R
import com.selsaren.client.base.databinding.DialogDecodeListBinding

/**
 * A titled list dialog; a tap on its close icon goes to clickListener (as androidx.navigation.i_2
 * kind 16 hands it on).
 */
class DecodeListDialog : BaseDialog<DialogDecodeListBinding>() {
    var clickListener: View.OnClickListener? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_decode_list
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mDatabind.ivClose.setOnClickListener { clickListener?.onClick(it) }
    }
}
