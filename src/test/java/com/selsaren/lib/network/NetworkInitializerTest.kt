package com.selsaren.lib.network

import org.robolectric.annotation.Config
import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.NetworkInfo.DetailedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import org.robolectric.RuntimeEnvironment.getApplication
import backend.BackendServer
import backend.awaitUntil
import com.bumptech.glide.e_2
import com.selsaren.lib.eventbus.EventBus
import com.selsaren.lib.host.HostInitializer
import com.selsaren.lib.network.websocket.WSManager
import com.selsaren.lib.util.UtilsInitializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo

@RunWith(RobolectricTestRunner::class)
// A bare Application: the test runs the initializer itself, after pointing the app at its server.
@Config(application = Application::class)
class NetworkInitializerTest {
    @Test
    fun socketOpensInForegroundAndReconnects() {
        val server = BackendServer("{}", "[]")
        val app = getApplication()
        // The device is on Wi-Fi with internet.
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        val startup = AppInitializer.getInstance(app)
        startup.initializeComponent(UtilsInitializer::class.java)
        startup.initializeComponent(NetworkInitializer::class.java)
        e_2.a(server.hostJson("local"))
        startup.initializeComponent(HostInitializer::class.java)
        var posted = false
        CoroutineScope(Dispatchers.Unconfined).launch { EventBus.eventFlow.first { it.action == "netWorkState" }; posted = true }
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        // The app goes to the background and comes back.
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).run {
            currentState = Lifecycle.State.CREATED
            currentState = Lifecycle.State.STARTED
        }
        awaitUntil { server.opened.get() == 1 && posted }
        server.dropSockets()
        awaitUntil { server.opened.get() == 2 }
        // Lost and restored (the system tells the callback the initializer registered), the network
        // brings back a channel that was closed.
        WSManager.channels.values.forEach { it.disconnect() }
        shadowOf(cm).setDefaultNetworkActive(false)
        shadowOf(cm).setDefaultNetworkActive(true)
        awaitUntil { server.opened.get() == 3 }
        server.shutdown()
    }
}
