package com.selsaren.lib.network.websocket

/**
 * WSManager配置类
 *
 * @property autoReconnectOnNetworkRestore 网络恢复时是否自动重连，默认为true
 * @property reconnectDelay 重连前的延迟，默认为2000ms
 * @property enableNetworkMonitoring 是否开启网络监听功能，默认为true
 * @property autoDisconnectSameType 是否自动断开相同类型的连接，默认为true
 * @property webSocketConfig Websocket底层配置，默认为默认配置
 */
data class WSManagerConfig(
    val autoReconnectOnNetworkRestore: Boolean = true,
    val reconnectDelay: Long = 2000L,
    val enableNetworkMonitoring: Boolean = true,
    val autoDisconnectSameType: Boolean = true,
    val webSocketConfig: WebSocketConfig = WebSocketConfig()
)
