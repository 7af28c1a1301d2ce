/*
 * Keeps the shared EventBus flow under watch in the given scope. Each event with action
 * "CHECK_FOREX_OPEN_DIALOG" and a null value makes it invoke "getIsShowForexOpenDialog" over the
 * basic message channel. The terminal collect() suspends until the scope is cancelled.
 */
package com.selsaren.lib.flutter

import basicchannel.BasicChannelHandler
import basicchannel.CallbackResult
import com.selsaren.business.live.LiveCallbackAdapter
import com.selsaren.lib.eventbus.EventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ForexOpenDialogCheckLauncher(private val basicMessageChannel: BasicChannelHandler) {

    fun launch(scope: CoroutineScope) {
        scope.launch {
            EventBus.eventFlow.onEach {
                // Events with this action but a non-null value are skipped.
                if (it.action == "CHECK_FOREX_OPEN_DIALOG" && it.value == null) {
                    basicMessageChannel.channel.invokeMethod("getIsShowForexOpenDialog", "", CallbackResult(LiveCallbackAdapter(7)))
                }
            }.collect()
        }
    }
}
