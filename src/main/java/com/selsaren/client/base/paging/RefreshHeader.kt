package com.selsaren.client.base.paging

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import c7.b_2
import c7.c_2
import com.selsaren.client.base.R
import com.selsaren.client.base.databinding.ViewCommonHeaderBinding
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.refresh.LayoutProvider
import refresh.RefreshHeaderContract
import unnamed.KindDelegate

class RefreshHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
): LinearLayout(context, attrs, defStyleAttr), RefreshHeaderContract {

    val binding: ViewCommonHeaderBinding

    init {
        // attachToRoot is true, so the inflated layout becomes a child of this LinearLayout.
        binding = DataBindingUtil.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, R.layout.view_common_header, this, true)
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.CommonHeader)
        // With no header_background attribute, the background falls back to R.color.colorPrimary.
        val backgroundId = typedArray.getResourceId(
            R.styleable.CommonHeader_header_background,
            R.color.colorPrimary
        )

        // Only the resource id is needed afterwards, so the TypedArray is recycled before the
        // color is looked up.
        typedArray.recycle()

        binding.rootLayout.setBackgroundColor(
            resources.getColor(backgroundId)
        )
    }

    override fun d(): Boolean {
        return false
    }

    override fun g(refreshLayout: LayoutProvider, colorFrom: Int, colorTo: Int) {
    }

    @SuppressLint("RestrictedApi")
    override fun setPrimaryColors(vararg colors: Int) {
    }

    override fun f(isDragging: Boolean, offset: Int, headerHeight: Int, extendHeight: Int, percent: Float) {
    }

    override fun c(percent: Float, offset: Int, headerHeight: Int) {
    }

    override fun i(
        refreshLayout: SmartRefreshLayout,
        oldState: b_2,
        newState: b_2
    ) {
        // state ordinal 0 hides the header, 1 shows it
        when(newState.ordinal) {
            0 -> {
                binding.root.visibility = GONE
            }
            1 -> {
                // The header is made visible before binding.lottie.c() is called.
                binding.root.visibility = VISIBLE
                binding.lottie.c()
            }
            else -> {

            }
        }
    }

    override fun getView(): View = this

    override fun getSpinnerStyle(): c_2 = c_2.d

    override fun a(refreshLayout: SmartRefreshLayout, headerHeight: Int, extendHeight: Int) {

    }

    /**
     * Always returns 500, whatever the value of success.
     */
    override fun h(
        refreshLayout: LayoutProvider,
        success: Boolean
    ): Int = 500

    override fun e(
        kernel: KindDelegate,
        headerHeight: Int,
        extendHeight: Int
    ) {

    }

}
