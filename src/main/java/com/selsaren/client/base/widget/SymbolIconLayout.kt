package com.selsaren.client.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import com.caverock.androidsvg.SVGImageView
import com.selsaren.lib.config.SymbolConfigRepository
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

/**
 * A symbol's icon: a pair shows its source icon over its dest icon, each two thirds of the side,
 * and a single product its one icon over the whole layout.
 */
class SymbolIconLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val scope = MainScope()

    fun setSymbol(symbol: String) {
        val product = SymbolConfigRepository.symbolConfigFlow.value[symbol] ?: return
        val icons = listOfNotNull(product.sourceDetail, product.destDetail)
        removeAllViews()
        scope.coroutineContext.cancelChildren()
        scope.launch {
            icons.forEachIndexed { index, icon ->
                val params = if (icons.size == 1) {
                    LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
                } else {
                    val side = (PAIR_ICON_DP * resources.displayMetrics.density).toInt()
                    LayoutParams(side, side, if (index == 0) Gravity.TOP or Gravity.START else Gravity.BOTTOM or Gravity.END)
                }
                IconLoader(icon, this@SymbolIconLayout, SVGImageView(context), params, index == 0, symbol).load()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scope.coroutineContext.cancelChildren()
    }

    companion object {
        private const val PAIR_ICON_DP = 16
    }
}
