package zendesk.conversationkit.android.internal

import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Watches whether the device has a network; [onAvailable] runs each time it comes back, so the
 * realtime connection can be reopened.
 */
internal class ConnectivityObservable(
    private val connectivityManager: ConnectivityManager?,
    private val onAvailable: () -> Unit = {},
) {
    private val _online = MutableStateFlow(true)
    val online: StateFlow<Boolean> = _online
    private var callback: ConnectivityManager.NetworkCallback? = null

    fun startObserving() {
        if (callback != null || connectivityManager == null) return
        _online.value = connectivityManager.activeNetwork != null
        val networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                val wasOffline = !_online.value
                _online.value = true
                if (wasOffline) onAvailable()
            }

            override fun onLost(network: Network) {
                _online.value = false
            }
        }
        callback = networkCallback
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }

    fun stop() {
        callback?.let { connectivityManager?.unregisterNetworkCallback(it) }
        callback = null
    }
}
