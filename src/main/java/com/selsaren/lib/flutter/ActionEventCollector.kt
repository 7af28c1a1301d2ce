/*
 * Subscribes to EventBus.eventFlow and checks each emitted event's value against a fixed set of
 * AppEvent kinds. collect() keeps the calling coroutine suspended until the flow completes or the
 * coroutine is cancelled.
 */
package com.selsaren.lib.flutter

import com.selsaren.lib.eventbus.EventBus
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

internal suspend fun collectActionEvents(action: String, activity: MainActivity) {
    EventBus.eventFlow
        .onEach {
            when (it.value) {
                is AppEvent.ShowImagePicker -> {
                }

                is AppEvent.ShowImageCropper -> {
                }

                is AppEvent.LocaleChange -> {
                }

                is AppEvent.switchGatesUrlEvent -> {}
                is AppEvent.CustomUrl -> {
                }

                is AppEvent.OpenKdkUrl -> {

                }


            }
        }
        .collect()
}
