/*
 * Pull-to-refresh header for SmartRefreshLayout, built from a data-bound layout that holds a
 * Lottie view. Construction inflates the layout into this LinearLayout and paints its root with
 * the color from the header_background attribute. onStateChanged then hides the header or shows it
 * and starts the animation, depending on the new state; any other state leaves both unchanged.
 * Most other callbacks are empty, and horizontal drag and auto-open are refused.
 */
package com.selsaren.client.base.paging

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.selsaren.client.base.R
import com.selsaren.client.base.databinding.ViewCommonHeaderBinding
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

class RefreshHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
): LinearLayout(context, attrs, defStyleAttr), com.scwang.smart.refresh.layout.api.RefreshHeader {

    val binding: ViewCommonHeaderBinding

    init {
        // attachToRoot is true, so the inflated layout becomes this view's child.
        binding = DataBindingUtil.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, R.layout.view_common_header, this, true)
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.CommonHeader)
        // getResourceId needs a resource reference, so a raw color value in the attribute has no
        // id and colorPrimary is used instead.
        val backgroundId = typedArray.getResourceId(
            R.styleable.CommonHeader_header_background,
            R.color.colorPrimary
        )

        typedArray.recycle()

        binding.rootLayout.setBackgroundColor(
            resources.getColor(backgroundId)
        )
    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun onReleased(refreshLayout: RefreshLayout, colorFrom: Int, colorTo: Int) {
    }

    @SuppressLint("RestrictedApi")
    override fun setPrimaryColors(vararg colors: Int) {
    }

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, headerHeight: Int, extendHeight: Int) {
    }

    override fun onHorizontalDrag(percent: Float, offset: Int, headerHeight: Int) {
    }

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        // state ordinal 0 hides the header, 1 shows it
        when(newState.ordinal) {
            0 -> {
                binding.root.visibility = GONE
            }
            1 -> {
                // The header is made visible before binding.lottie.playAnimation() is called.
                binding.root.visibility = VISIBLE
                binding.lottie.playAnimation()
            }
            else -> {

            }
        }
    }

    /**
     * The refresh layout adds this view itself as the header.
     */
    override fun getView(): View = this

    // R8's fourth style name, d
    override fun getSpinnerStyle(): SpinnerStyle = SpinnerStyle.FixedFront

    override fun onStartAnimator(refreshLayout: RefreshLayout, headerHeight: Int, extendHeight: Int) {

    }

    /**
     * The returned 500 is how long, in milliseconds, the layout waits after a finished refresh
     * before closing the header, whether or not the refresh succeeded.
     */
    override fun onFinish(
        refreshLayout: RefreshLayout,
        success: Boolean
    ): Int = 500

    override fun onInitialized(
        kernel: RefreshKernel,
        headerHeight: Int,
        extendHeight: Int
    ) {

    }

    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean = false

}
