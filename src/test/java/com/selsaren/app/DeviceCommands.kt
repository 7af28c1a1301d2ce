package com.selsaren.app

/** Start commands: the host device: debug build, network, key store, biometric prompt. */
object DeviceCommands : StartCommands {
    override val commands: Map<String, (StartHost, String) -> Unit> = mapOf()
}
