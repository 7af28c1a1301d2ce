/*
 * Singleton lifecycle observer that owns the WebSocket channels, keyed by URL, plus the shared
 * config, connection state and reconnect flag that the coroutine action classes read. Its
 * lifecycle callbacks only launch work: onStart launches ConnectAllChannels and onDestroy launches
 * DisconnectAllChannels, both on lifecycleScope. lifecycleScope must be assigned before these
 * callbacks can start anything, since every launch here goes through a null-safe call. onDestroy
 * also unregisters the network callback and clears its references.
 */
package com.selsaren.lib.network.websocket

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import app.lifecycle.mini.NetworkCallbackHandler
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * WebSocket管理器
 *
 * 管理多个WebSocket通道，支持网络恢复后的自动重连和网络状态监听，
 * 并随应用生命周期连接或断开通道。
 */
object WSManager : DefaultLifecycleObserver {

    /**
     * 通道管理映射表，存储所有活跃的WebSocket通道。
     *
     * Key为通道的URL地址，Value为WebSocketManager实例。
     * 使用ConcurrentHashMap确保并发访问的安全性。
     */
    internal val channels = ConcurrentHashMap<String, WebSocketManager>()

    /**
     * 通道配置映射表，Key为通道的URL地址。
     */
    private val channelConfigs = ConcurrentHashMap<String, Any>()

    /**
     * 运行在IO调度器上的协程作用域。
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * 应用级生命周期协程作用域。
     *
     * 用于在合适的生命周期上下文中启动WebSocket连接和管理任务，
     * 确保协程在适当的生命周期内运行。
     */
    internal var lifecycleScope: LifecycleCoroutineScope? = null

    /**
     * 连接状态流。
     *
     * 用于实时监控和分发WebSocket的连接状态变化。
     */
    private val connectionState = MutableStateFlow(ConnectionState.UNKNOWN)

    /**
     * 网络连接回调引用。
     *
     * 用于注册和管理网络状态变化的监听器。
     */
    internal var networkCallback: NetworkCallbackHandler? = null

    /**
     * 重连调度标志。
     *
     * 用于防止重复的重连任务调度，确保重连操作的唯一性，
     * 避免资源浪费和状态冲突。
     */
    internal val reconnectScheduled = AtomicBoolean(false)

    /**
     * WebSocket管理器配置。
     *
     * 包含自动重连、网络监听等核心功能的配置选项。
     */
    internal var config: WSManagerConfig = WSManagerConfig()

    /**
     * 应用处于前台状态时
     */
    override fun onStart(owner: LifecycleOwner) {
        // 应用回到前台，检查连接状态
        if (config.autoReconnectOnNetworkRestore && connectionState.value == ConnectionState.CONNECTED) {
            // Runs only when reconnect is enabled and the last reported state is CONNECTED; the
            // initial UNKNOWN, DISCONNECTED or a null lifecycleScope skips it.
            lifecycleScope?.launch(context = Dispatchers.IO, block = ConnectAllChannels())
        }
    }

    /**
     * 应用退到后台
     */
    override fun onStop(owner: LifecycleOwner) {
    }

    /**
     * 应用启动了
     */
    override fun onCreate(owner: LifecycleOwner) {
        com.blankj.utilcode.util.LogUtils.i("WebSocket", "应用进入前台")
    }

    /**
     * 应用结束了
     */
    override fun onDestroy(owner: LifecycleOwner) {
        com.blankj.utilcode.util.LogUtils.i("WebSocket", "清理WSManager资源")
        // 断开所有连接
        lifecycleScope?.launch(block = DisconnectAllChannels())
        // 注销网络监听
        val context = com.bumptech.glide.c_2.mContext
        // Unregisters only a callback that was stored; with none, the system service is not
        // touched.
        networkCallback?.let {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            connectivityManager.unregisterNetworkCallback(it)
        }
        // Cleared after the disconnect launch is queued, so later lifecycle-driven launches are
        // skipped until lifecycleScope is set again.
        networkCallback = null
        lifecycleScope = null
        reconnectScheduled.set(false)
    }

    /**
     * Maps the boolean onto CONNECTED or DISCONNECTED, the only states set here; onStart
     * reconnects only after a true has been reported.
     */
    fun updateConnectionState(connected: Boolean) {
        connectionState.value = if (connected) {
            ConnectionState.CONNECTED
        } else {
            ConnectionState.DISCONNECTED
        }
    }

    /**
     * 连接状态枚举
     */
    enum class ConnectionState {
        CONNECTED,
        DISCONNECTED,
        CONNECTING,
        UNKNOWN
    }

}
