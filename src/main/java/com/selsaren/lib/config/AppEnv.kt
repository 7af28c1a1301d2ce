package com.selsaren.lib.config

object AppEnv {
    /**
     * forceUpdate, isWebTrading and isDebugMode hold these defaults until ConfigInitializer assigns
     * them from the fetched app config.
     */
    var forceUpdate: Boolean = false
    var isWebTrading: Boolean = false
    var isDebugMode: Boolean = false
    /**
     * The app config carries no channel, so this default stands.
     */
    var channel: String = AppEnvironment.AppStore.value

    fun isDecodeQA(): Boolean =
        channel == AppEnvironment.DecodeQA.value

}
