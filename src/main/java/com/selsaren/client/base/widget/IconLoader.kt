/*
 * Runs the icon lookup for one symbol as a flow. SvgNameEmitter, built from the IconDetail, emits
 * file names. AssetIconChecker turns each name into whether it exists among the assets.
 * IconLayoutUpdater receives that result together with the image view, layout params, isTop flag
 * and symbol.
 */
package com.selsaren.client.base.widget

import android.widget.FrameLayout
import com.caverock.androidsvg.SVGImageView
import com.selsaren.lib.config.model.IconDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class IconLoader(
    private val iconDetail: IconDetail,
    private val layout: SymbolIconLayout,
    private val imageView: SVGImageView,
    private val params: FrameLayout.LayoutParams,
    private val isTop: Boolean,
    private val symbol: String,
) {
    /**
     * Suspends until the flow completes. flowOn moves only the emitting block to the IO
     * dispatcher, so the asset check and the updater run in the caller's context.
     */
    suspend fun load() {
        flow(SvgNameEmitter(iconDetail))
            .flowOn(Dispatchers.IO)
            .collect(
                AssetIconChecker(
                    IconLayoutUpdater(
                        imageView,
                        iconDetail,
                        params,
                        isTop,
                        layout,
                        symbol
                    ),
                    layout,
                )
            )
    }
}
