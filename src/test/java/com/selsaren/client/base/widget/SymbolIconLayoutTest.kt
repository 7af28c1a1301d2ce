package com.selsaren.client.base.widget

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.PictureDrawable
import androidx.appcompat.app.AppCompatActivity
import app.config2.ProductDetail
import com.caverock.androidsvg.SVGImageView
import com.selsaren.lib.config.SymbolConfigRepository
import com.selsaren.lib.config.model.IconDetail
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SymbolIconLayoutTest {
    private fun icon(ico: String) = IconDetail("", "", "", "", ico, false, "")

    @Test
    fun pairShowsTheBundledSvgOnTopAndThePlaceholderForAMissingAsset() {
        SymbolConfigRepository.symbolConfigFlow.value = mapOf(
            "BTCXYZ" to ProductDetail(symbol = "BTCXYZ", isPair = true, sourceDetail = icon("BINANCE:BTC"), destDetail = icon("FX:XYZ"))
        )
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val layout = SymbolIconLayout(activity)
        activity.setContentView(layout)
        layout.setSymbol("BTCXYZ")
        for (i in 0 until 100) {
            if (layout.childCount == 2 && (layout.getChildAt(1) as SVGImageView).drawable != null) break
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        assertEquals(2, layout.childCount)
        assertTrue((layout.getChildAt(1) as SVGImageView).drawable is PictureDrawable)
        assertTrue((layout.getChildAt(0) as SVGImageView).drawable is GradientDrawable)
    }
}
