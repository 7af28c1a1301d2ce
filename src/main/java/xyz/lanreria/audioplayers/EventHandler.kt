package xyz.lanreria.audioplayers

import io.flutter.plugin.common.MethodChannel

/**
 * Sends one player's events to the Dart side: a call on the plugin's channel named after the
 * event, its arguments with the player's id.
 */
class EventHandler(private val channel: MethodChannel, private val playerId: String) {

    fun sendEvent(event: String, args: Map<String, Any?>) {
        channel.invokeMethod(event, args + ("playerId" to playerId))
    }
}
