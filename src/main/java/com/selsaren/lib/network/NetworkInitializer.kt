/*
 * Sets up process-wide network monitoring at app startup through AndroidX Startup. Setup runs only
 * for the call that flips WSManager.reconnectScheduled from false to true, so a repeated create
 * leaves the first configuration in place. It gives WSManager a config and the process lifecycle's
 * coroutine scope, and launches AttachLifecycleObserver on the main dispatcher. It then registers
 * a network callback for internet-capable networks, seeds WSManager with whether the current
 * active network has internet, and registers NetWorkReceiver for connectivity broadcasts.
 */
package com.selsaren.lib.network

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.core.content.ContextCompat
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.startup.Initializer
import com.blankj.utilcode.util.LogUtils
import com.selsaren.lib.network.websocket.AttachLifecycleObserver
import com.selsaren.lib.network.websocket.WSManager
import com.selsaren.lib.network.websocket.WSManagerConfig
import app.lifecycle.mini.NetworkCallbackHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NetworkInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        com.bumptech.glide.c_2.mContext = context
        val wsConfig = WSManagerConfig()
        if (WSManager.reconnectScheduled.compareAndSet(false, true)) {
            WSManager.config = wsConfig

            val lifecycle = ProcessLifecycleOwner.get().lifecycle
            WSManager.lifecycleScope = lifecycle.coroutineScope
            lifecycle.coroutineScope.launch(Dispatchers.Main, block = AttachLifecycleObserver(lifecycle))

            val cm =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            WSManager.networkCallback = NetworkCallbackHandler(1)
            cm.registerNetworkCallback(
                NetworkRequest.Builder()
                    .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    .build(),
                WSManager.networkCallback!!
            )

            val network = cm.activeNetwork
            // With no active network, capabilities is null and the state is seeded as false.
            val capabilities = if (network != null) cm.getNetworkCapabilities(network) else null
            WSManager.updateConnectionState(capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true)
            // Connectivity broadcasts reach NetWorkReceiver only through a receiver registered at run time.
            ContextCompat.registerReceiver(context, NetWorkReceiver(), IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION), ContextCompat.RECEIVER_NOT_EXPORTED)

            LogUtils.i("WebSocket", "WSManager初始化完成")
        }
    }

    /**
     * No other initializer has to run before this one.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

}
