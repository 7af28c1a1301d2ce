package com.selsaren.client.base.widget

import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import com.blankj.utilcode.util.LogUtils
import com.caverock.androidsvg.SVGImageView
import com.selsaren.client.base.R
import com.selsaren.lib.config.model.IconDetail
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows the bundled svg of the icon when the asset check found it, else the placeholder shape, and
 * puts the view into the layout. The top icon is drawn over the other one.
 */
class IconLayoutUpdater(
    private val imageView: SVGImageView,
    private val iconDetail: IconDetail,
    private val params: FrameLayout.LayoutParams,
    private val isTop: Boolean,
    private val layout: SymbolIconLayout,
    private val symbol: String,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            imageView.setImageAsset("cryptoIcons/${iconDetail.getIconUrl()}.svg")
        } else {
            LogUtils.d("no icon asset for $symbol: ${iconDetail.ico}")
            imageView.setImageDrawable(AppCompatResources.getDrawable(layout.context, R.drawable.symbol_icon_placeholder))
        }
        if (isTop) layout.addView(imageView, params) else layout.addView(imageView, 0, params)
    }
}
