package com.selsaren.client.base.widget

import com.selsaren.lib.config.model.IconDetail
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the asset file name of the icon: "TVC:JP225_BTCUSD" gives "btcusd.svg".
 */
class SvgNameEmitter(private val iconDetail: IconDetail) : suspend (FlowCollector<String>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<String>) {
        collector.emit("${iconDetail.getIconUrl()}.svg")
    }
}
