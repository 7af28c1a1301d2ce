/*
 * Refresh header for SmartRefreshLayout built on a vertical LinearLayout that holds a Lottie
 * animation. Control runs in a fixed order: onMoving, during the first pull, inflates loading_view
 * into the header and keeps its iv_load view, and onStartAnimator later plays that view. The
 * header reports no horizontal drag support, declines auto-open, and asks for no finish delay.
 */
package com.selsaren.client.base.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.airbnb.lottie.LottieAnimationView
import com.selsaren.client.base.R
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

/**
 * Header view whose animation layout is inflated lazily on the first onMoving call. Most refresh
 * callbacks here do nothing.
 */
class CustomRefreshHeader : LinearLayout, RefreshHeader {
    /**
     * Guards onMoving so the layout is inflated once; without it every drag frame would add
     * another copy of loading_view.
     */
    private var initialized = false
    private var lottieView: LottieAnimationView? = null

    constructor(context: Context) : super(context) {
        // The one-argument constructor requires an Activity context; any other Context makes this
        // cast throw ClassCastException.
        val activity = context as Activity
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
    ) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
    )

    override fun getSpinnerStyle(): SpinnerStyle = SpinnerStyle.Translate

    /**
     * The header itself is the view that the refresh layout places and moves.
     */
    override fun getView() = this

    override fun onReleased(
        refreshLayout: RefreshLayout,
        height: Int,
        maxDragHeight: Int,
    ) {
    }

    @SuppressLint("RestrictedApi")
    override fun setPrimaryColors(vararg colors: Int) {}

    override fun onStartAnimator(
        refreshLayout: RefreshLayout,
        height: Int,
        extendHeight: Int,
    ) {
        // Does nothing until onMoving has inflated the layout, because lottieView stays null
        // before then.
        lottieView?.playAnimation()
    }

    override fun onFinish(
        refreshLayout: RefreshLayout,
        success: Boolean,
    ): Int {
        // This is the finish-animation time reported to the refresh layout, so 0 closes the header
        // with no added delay.
        return 0
    }

    override fun onHorizontalDrag(
        offset: Float,
        height: Int,
        maxDragHeight: Int,
    ) {
    }

    override fun isSupportHorizontalDrag() = false

    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean) = false

    override fun onInitialized(
        kernel: RefreshKernel,
        height: Int,
        extHeight: Int,
    ) {
    }

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState,
    ) {
    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int,
    ) {
        if (!initialized) {
            // 首次调用时加载动画布局
            val inflate =
                LayoutInflater
                    .from(context)
                    .inflate(R.layout.loading_view, this)
            // Because inflate was given this header as root, it attaches the layout and returns
            // the header, so the lookup searches the newly added children.
            lottieView = inflate.findViewById(R.id.iv_load)
            gravity = Gravity.CENTER
            // Centers and stacks the inflated content vertically inside the header.
            orientation = VERTICAL
            initialized = true
        }
    }
}
