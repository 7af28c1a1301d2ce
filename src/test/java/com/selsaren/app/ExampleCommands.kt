package com.selsaren.app

/** Start commands: examples of library parts that the program offers but does not call itself. */
object ExampleCommands : StartCommands {
    override val commands: Map<String, (StartHost, String) -> Unit> = mapOf()
}
