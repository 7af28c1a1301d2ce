/*
 * Shows a centred dialog from dialog_recyclerview with a left cancel button and a right save
 * button, labelled from string resources. Either button first dismisses the dialog and then calls
 * its listener with the dialog's root view. The listeners are read when a button is clicked, so
 * they can be set before or after the view exists. onStart stretches the window to full screen
 * width.
 */
package com.selsaren.client.base.widget.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.core.view.isVisible
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsaren.client.base.R
import com.selsaren.client.base.databinding.DialogRecyclerviewBinding

class SimpleListDialog<T, VH : BaseViewHolder> : BaseDialog<DialogRecyclerviewBinding>() {

    /**
     * Both labels are read once, when the dialog object is built, from the application context
     * rather than the dialog's own context.
     */
    val saveText: String = Utils.getApp().getString(R.string.save)
    val cancelText: String = Utils.getApp().getString(R.string.cancel)

    override fun getLayoutId(): Int {
        return R.layout.dialog_recyclerview
    }

    var positiveListener: View.OnClickListener? = null
    var navigateListener: View.OnClickListener? = null

    override fun onStart() {
        super.onStart()
        //去掉dialog默认的padding
        dialog?.window!!.apply {
            //设置dialog居中显示
            setGravity(Gravity.CENTER)
            // The side gap comes from the decor view's padding, 12dp left and right and none top
            // and bottom, since the window margin is set to zero.
            decorView?.setPadding(SizeUtils.dp2px(12f), 0, SizeUtils.dp2px(12f), 0)
            val lp = attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.horizontalMargin = 0f
            attributes = lp
            // The dialog must have a context at this point, because !! is applied to the
            // screen-width lookup.
            decorView.minimumWidth = this@SimpleListDialog.context?.resources?.displayMetrics?.widthPixels!!
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The button dismisses the dialog before its listener runs, and the listener receives the
        // root view rather than the button.
        mDatabind.btLeft.buttonClickListener = {
            dismiss()
            navigateListener?.onClick(view)
        }
        mDatabind.btRight.buttonClickListener = {
            dismiss()
            positiveListener?.onClick(view)
        }
        // A button is shown only when its label resource is non-empty.
        mDatabind.btLeft.isVisible = cancelText?.isNotEmpty() ?: false
        mDatabind.btRight.isVisible = saveText?.isNotEmpty() ?: false
        mDatabind.btLeft.text = cancelText.toString()
        mDatabind.btRight.text = saveText.toString()

        mDatabind.rvList.adapter = null
    }

    fun setNavigateButtonListener(listener: View.OnClickListener?) {
        navigateListener = listener
    }

    fun setPositiveButtonListener(listener: View.OnClickListener?) {
        positiveListener = listener
    }

}
