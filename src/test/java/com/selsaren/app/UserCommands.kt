package com.selsaren.app

/** Start commands: the other users of IM and the room engine. */
object UserCommands : StartCommands {
    override val commands: Map<String, (StartHost, String) -> Unit> = mapOf()
}
