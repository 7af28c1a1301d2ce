/*
 * Dialog with a title, content text, two buttons, a close icon and an optional progress bar.
 * Callers fill the public fields before it is shown, since onViewCreated reads them once to build
 * the view; later changes do not reach the screen. Each button gets a DialogClickListener holding
 * this dialog and an index, and the close icon runs negativeButtonListener.
 */
package com.selsaren.plugin_uikit.alert

import android.content.res.Resources
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.selsaren.plugin_uikit.R
import com.selsaren.plugin_uikit.databinding.DialogDecodeBinding
import dialogclick.DialogClickListener
import observable.ProgressSource

/**
用于各种dialog

 */
open class DecodeDialog : BaseDialog<DialogDecodeBinding>() {
    /**
     * Read only in onViewCreated to show or hide the progress bar.
     */
    @JvmField
    var showProgress = false
    var positiveButtonListener: View.OnClickListener? = null
    /**
     * Set on the close icon; a null value leaves the icon with no click action.
     */
    var negativeButtonListener: View.OnClickListener? = null
    val textColor = Color.WHITE
    @JvmField
    var title: String? = ""
    @JvmField
    var content: String? = ""
    /**
     * An empty string hides its button; null throws in onViewCreated.
     */
    @JvmField
    var rightText: String? = ""
    /**
     * An empty string hides its button; null throws in onViewCreated.
     */
    @JvmField
    var leftText: String? = ""
    val gravity = Gravity.CENTER_HORIZONTAL
    val showCancel = true
    override fun getLayoutId(): Int {
        return R.layout.dialog_decode
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The left button gets index 0 and the right index 1.
        mDatabind.btLeft.buttonClickListener=DialogClickListener(this,0)
        mDatabind.btRight.buttonClickListener=DialogClickListener(this,1)
        mDatabind.btLeft.isVisible = leftText!!.isNotEmpty()
        mDatabind.btRight.isVisible = rightText!!.isNotEmpty()
        mDatabind.ivCancel.setOnClickListener(negativeButtonListener)
        mDatabind.ivCancel.isVisible = showCancel
        leftText?.let { mDatabind.btLeft.text = it }
        rightText?.let { mDatabind.btRight.text = it }
        mDatabind.tvTitle.text = title
        // An empty title hides the title view; null throws here.
        mDatabind.tvTitle.isVisible = title!!.isNotEmpty()
        mDatabind.tvContent.text = content
        mDatabind.tvContent.gravity = gravity
        mDatabind.tvContent.setTextColor(textColor)
        mDatabind.tvContent.isVisible = true
        mDatabind.progressBar.apply {
            isVisible = showProgress
            // Corner radii of 16 on both axes.
            progressRx = 16f
            progressRy = 16f
            val fillColor = ContextCompat.getColor(requireContext(), R.color.color_86FC70)
            val fillStyle = Paint.Style.FILL
            val horizontalProgress = ProgressSource()
            horizontalProgress.barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = fillColor
                style = fillStyle
            }
            horizontalProgress.textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = Color.WHITE
                style = fillStyle
                typeface = Typeface.DEFAULT_BOLD
                // 12dp turned into pixels with the system display metrics, not this context's.
                textSize = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    12f,
                    Resources.getSystem().displayMetrics
                )
            }
            Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = Color.WHITE
                style = fillStyle
            }
            // Both paints are set up before the source is handed to the bar.
            progress = horizontalProgress
            progressNum=16
        }
    }

}
