package com.selsaren.app

/** Start commands: the host's media: MediaStore items, media durations, sound loads. */
object MediaCommands : StartCommands {
    override val commands: Map<String, (StartHost, String) -> Unit> = mapOf()
}
