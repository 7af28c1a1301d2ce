package com.selsaren.lib.network.websocket

import com.blankj.utilcode.util.LogUtils
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.pow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * 单个WebSocket通道，WSManager按URL管理。
 *
 * Uses the values of WebSocketConfig: a 30 s connection timeout and a ping every 30000 ms. A socket
 * that drops, other than through disconnect, is reconnected after 1000 ms, each further attempt
 * waiting 1.5 times longer up to 30000 ms, with no limit on attempts.
 */
class WebSocketManager(private val url: String) {

    private val client = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .pingInterval(30000, TimeUnit.MILLISECONDS)
        .build()

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private var socket: WebSocket? = null

    private var reconnectJob: Job? = null

    private var attempts = 0

    private val listener = object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            LogUtils.i("WebSocket", "连接成功: $url")
            synchronized(this@WebSocketManager) { attempts = 0 }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(code, null)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            dropped(webSocket)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            LogUtils.w("WebSocket", "连接断开: $url ${t.message}")
            dropped(webSocket)
        }
    }

    /**
     * Does nothing while a socket is open or opening.
     */
    @Synchronized
    fun connect() {
        if (socket != null) return
        reconnectJob?.cancel()
        socket = client.newWebSocket(Request.Builder().url(url).build(), listener)
    }

    /**
     * Closes the socket and cancels a pending reconnect; only connect opens it again.
     */
    @Synchronized
    fun disconnect() {
        reconnectJob?.cancel()
        socket?.close(1000, null)
        socket = null
    }

    @Synchronized
    private fun dropped(webSocket: WebSocket) {
        // A socket closed by disconnect, or replaced since, is not this channel's any more.
        if (socket !== webSocket) return
        socket = null
        val delayMillis = min(1000 * 1.5.pow(attempts++), 30000.0).toLong()
        reconnectJob = scope.launch {
            delay(delayMillis)
            connect()
        }
    }
}
