package com.selsaren.app

/** Start commands: the messaging server stand-in and the business that answers. */
object MessagingCommands : StartCommands {
    override val commands: Map<String, (StartHost, String) -> Unit> = mapOf()
}
