package com.selsaren.app

/** Start commands: the app's backend stand-in, started before the app boots. */
object BackendCommands : StartCommands {
    override val commands: Map<String, (StartHost, String) -> Unit> = mapOf()
}
