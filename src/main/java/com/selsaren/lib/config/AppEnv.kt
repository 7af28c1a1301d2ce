package com.selsaren.lib.config

object AppEnv {
    var forceUpdate: Boolean = false
    var isWebTrading: Boolean = false
    var isDebugMode: Boolean = false
    /**
     * Holds this default until ConfigInitializer assigns it from the fetched config.
     */
    var channel: String = AppEnvironment.AppStore.value

    fun isDecodeQA(): Boolean =
        channel == AppEnvironment.DecodeQA.value

}
