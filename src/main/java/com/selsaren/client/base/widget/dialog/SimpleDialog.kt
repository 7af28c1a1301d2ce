/*
 * A centered, full-width dialog with an optional title, a message and up to two buttons. Callers
 * set the text fields and listeners before the view is created, and onViewCreated copies them into
 * the binding once. The message is always shown in the text view, while the edit field stays
 * hidden.
 */
package com.selsaren.client.base.widget.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.blankj.utilcode.util.SizeUtils
import com.selsaren.client.base.R
import com.selsaren.client.base.databinding.DialogSimpleBinding

class SimpleDialog : BaseDialog<DialogSimpleBinding>() {
    /**
     * These are set before the view is created; an empty title or button text keeps that view
     * hidden.
     */
    var title: String? = ""
    var content: String? = ""
    var rightText: String? = ""
    var leftText: String? = ""

    /**
     * A null listener leaves that button with no click action.
     */
    var positiveListener: View.OnClickListener? = null
    var negativeListener: View.OnClickListener? = null

    /**
     * Fixed at CENTER_HORIZONTAL, so the message is always centered horizontally.
     */
    val contentGravity: Int = Gravity.CENTER_HORIZONTAL

    override fun getLayoutId(): Int {
        return R.layout.dialog_simple
    }

    override fun onStart() {
        super.onStart()
        val window: Window? = dialog?.getWindow()
        window?.setGravity(Gravity.CENTER)
        // 12dp of side padding, full width and a minimum width equal to the screen width stretch
        // the window edge to edge; the !! calls throw if there is no window or context.
        window?.getDecorView()?.setPadding(SizeUtils.dp2px(12f), 0, SizeUtils.dp2px(12f), 0)
        val params: WindowManager.LayoutParams = window!!.attributes
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.horizontalMargin = 0f
        window.setAttributes(params)
        window.decorView.minimumWidth = context?.resources?.displayMetrics?.widthPixels!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are read only here, so calling the setters after the view exists does not
        // rebind the buttons.
        mDatabind.btLeft.setOnClickListener(negativeListener)
        mDatabind.btRight.setOnClickListener(positiveListener)
        // The !! throws if a caller set leftText, rightText or title to null; an empty string is
        // the way to hide that view.
        mDatabind.btLeft.setVisibility(if (leftText!!.isNotEmpty()) View.VISIBLE else View.GONE)
        mDatabind.btRight.setVisibility(if (rightText!!.isNotEmpty()) View.VISIBLE else View.GONE)
        mDatabind.btLeft.setText(leftText)
        mDatabind.btRight.setText(rightText)
        mDatabind.tvTitle.setText(title)
        mDatabind.tvTitle.setVisibility(if (title!!.isNotEmpty()) View.VISIBLE else View.GONE)
        mDatabind.tvContent.setText(content)
        mDatabind.tvContent.setGravity(contentGravity)
        mDatabind.tvContent.setVisibility(View.VISIBLE)
        mDatabind.etContent.setVisibility(View.GONE)
    }

    fun setPositiveButtonListener(g: View.OnClickListener?) {
        positiveListener = g
    }

    fun setNegativeButtonListener(h: View.OnClickListener?) {
        negativeListener = h
    }
}
