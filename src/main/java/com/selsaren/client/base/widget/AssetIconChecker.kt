/*
 * Takes each icon file name, checks whether it is listed in the app's "cryptoIcons" asset folder
 * and passes true or false downstream; a failed listing is logged and reported as false.
 */
package com.selsaren.client.base.widget

import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException

class AssetIconChecker(
    private val upstream: FlowCollector<Boolean>,
    private val layout: SymbolIconLayout,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        var fileExists = false
        try {
            // A null listing is treated as an empty folder, so the name counts as absent.
            val icons = layout.context.assets.list("cryptoIcons") ?: arrayOf()
            fileExists = value in icons
        } catch (e: IOException) {
            e.printStackTrace()
            fileExists = false
        }
        upstream.emit(fileExists)
    }
}
