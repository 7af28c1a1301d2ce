package app.lifecycle.mini

import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import com.selsaren.lib.network.websocket.ReconnectAfterDelay
import com.selsaren.lib.network.websocket.WSManager
import kotlinx.coroutines.launch

/**
 * Network callback; the kind picks the owner. 0 keeps NetworkMonitor.networks in step with the
 * system's internet networks. 1 records the state in WSManager and, when a network comes back,
 * reconnects its channels after the configured delay.
 */
class NetworkCallbackHandler(private val kind: Int) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        when (kind) {
            0 -> synchronized(NetworkMonitor.lock) {
                NetworkMonitor.networks.getOrPut(network) { NetworkEntry() }
            }

            else -> {
                WSManager.updateConnectionState(true)
                if (WSManager.config.autoReconnectOnNetworkRestore) {
                    WSManager.lifecycleScope?.launch(block = ReconnectAfterDelay())
                }
            }
        }
    }

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        if (kind == 0) {
            synchronized(NetworkMonitor.lock) {
                NetworkMonitor.networks.getOrPut(network) { NetworkEntry() }.capabilities = networkCapabilities
            }
        }
    }

    override fun onLinkPropertiesChanged(network: Network, linkProperties: LinkProperties) {
        if (kind == 0) {
            synchronized(NetworkMonitor.lock) {
                NetworkMonitor.networks.getOrPut(network) { NetworkEntry() }.linkProperties = linkProperties
            }
        }
    }

    override fun onLost(network: Network) {
        when (kind) {
            0 -> synchronized(NetworkMonitor.lock) {
                NetworkMonitor.networks.remove(network)
            }

            else -> WSManager.updateConnectionState(false)
        }
    }
}
