/*
 * A centered, full-width dialog with a list and two buttons labelled from the app's cancel and
 * save strings. Each button gets a CaseDialogButtonListener built from this dialog, the root view
 * and index 0 for the left button or 1 for the right. The positive and navigate listeners are
 * stored as internal fields, visible within the same module.
 */
package com.selsaren.client.base.widget.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsaren.client.base.R
import com.selsaren.client.base.databinding.DialogRecyclerviewBinding
import listener.CaseDialogButtonListener

class CaseDialog<T, VH : BaseViewHolder?> : BaseDialog<DialogRecyclerviewBinding>() {
    internal var positiveListener: View.OnClickListener? = null
    internal var navigateListener: View.OnClickListener? = null
    /**
     * Read from the application context when the object is constructed, so the labels do not
     * depend on the fragment being attached.
     */
    val saveText: String = Utils.getApp().getString(R.string.save)
    val cancelText: String = Utils.getApp().getString(R.string.cancel)

    override fun getLayoutId(): Int {
        return R.layout.dialog_recyclerview
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.setGravity(Gravity.CENTER)
        // 12dp of padding on each side of the decor view keeps the full-width window off the
        // screen edges.
        window?.decorView?.setPadding(SizeUtils.dp2px(12f), 0, SizeUtils.dp2px(12f), 0)
        val params = window!!.attributes
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.horizontalMargin = 0f
        window.attributes = params
        // Using the screen width as the minimum width, together with MATCH_PARENT, stretches the
        // window across the screen; the !! throws if the fragment has no context.
        window.decorView.minimumWidth = context?.resources?.displayMetrics?.widthPixels!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mDatabind.btLeft.buttonClickListener = CaseDialogButtonListener(this, view, 0)
        mDatabind.btRight.buttonClickListener = CaseDialogButtonListener(this, view, 1)
        // A button is shown only when its label is non-empty.
        mDatabind.btLeft.setVisibility(if (cancelText.isNotEmpty()) View.VISIBLE else View.GONE)
        mDatabind.btRight.setVisibility(if (saveText.isNotEmpty()) View.VISIBLE else View.GONE)
        mDatabind.btLeft.text = cancelText
        mDatabind.btRight.text = saveText
        // The list starts with no adapter attached.
        mDatabind.rvList.setAdapter(null)
    }

    fun setPositiveButtonListener(e: View.OnClickListener?) {
        positiveListener = e
    }

    fun setNavigateButtonListener(f: View.OnClickListener?) {
        navigateListener = f
    }
}
