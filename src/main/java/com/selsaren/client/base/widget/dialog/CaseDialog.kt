package com.selsaren.client.base.widget.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.c_2
import com.bumptech.glide.e_2
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsaren.client.base.R
import com.selsaren.client.base.databinding.DialogRecyclerviewBinding
import listener.CaseDialogButtonListener

class CaseDialog<T, VH : BaseViewHolder?> : BaseDialog<DialogRecyclerviewBinding>() {
    private var positiveListener: View.OnClickListener? = null
    private var navigateListener: View.OnClickListener? = null
    /**
     * Both labels are resolved once, when the dialog object is built, not on each show.
     */
    val saveText: String = c_2.s().getString(R.string.save)
    val cancelText: String = c_2.s().getString(R.string.cancel)

    override fun getLayoutId(): Int {
        return R.layout.dialog_recyclerview
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.setGravity(Gravity.CENTER)
        window?.decorView?.setPadding(e_2.k(12f), 0, e_2.k(12f), 0)
        // Throws here if the dialog has no window by onStart.
        val params = window!!.attributes
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.horizontalMargin = 0f
        window.attributes = params
        // A minimum of the full screen width stops the decor from shrinking to its content. The
        // side padding then insets it.
        window.decorView.minimumWidth = context?.resources?.displayMetrics?.widthPixels!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Index 0 marks the left cancel button and 1 the right save button for the shared
        // listener.
        mDatabind.btLeft.setButtonClickListener(CaseDialogButtonListener(this, view,0))
        mDatabind.btRight.setButtonClickListener(CaseDialogButtonListener(this, view,1))
        // An empty label hides its button instead of showing a blank one.
        mDatabind.btLeft.setVisibility(if (cancelText.isNotEmpty()) View.VISIBLE else View.GONE)
        mDatabind.btRight.setVisibility(if (saveText.isNotEmpty()) View.VISIBLE else View.GONE)
        mDatabind.btLeft.setText(cancelText)
        mDatabind.btRight.setText(saveText)
        // No adapter is attached, so the list shows no rows.
        mDatabind.rvList.setAdapter(null)
    }

    fun setPositiveButtonListener(e: View.OnClickListener?) {
        positiveListener = e
    }

    fun setNavigateButtonListener(f: View.OnClickListener?) {
        navigateListener = f
    }
}
