/*
 * Routes ConnectivityManager network events to one owner, with mode fixing both the owner's type
 * and the reaction. Mode 0 recomputes network types via KindDelegate and posts work to the
 * receiver's handler c. Mode 1 toggles a LiveAudienceActivity's muted flag. Mode 2 passes the
 * network and true or false to a_2.b. Mode 3 posts a NetworkStateRunnable to the main thread. Any
 * other mode moves d1_2's holder c to CONNECTED or DISCONNECTED. Only mode 0 reacts to capability
 * changes.
 */
package network.callbacks

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

import androidx.browser.trusted.c_2

import com.selsaren.business.live.LiveAudienceActivity
import com.selsaren.business.live.LiveAudienceRunnable

import concurrent.MainThreadHandler

import connectivity.NetworkStateRunnable

import dev.sytetia.plus.connectivity.ConnectivityBroadcastReceiver

import unnamed.KindDelegate

import zendesk.conversationkit.android.internal.d1_2

import zendesk.conversationkit.android.b_2

/**
 * 网络状态监听，按 mode 分发给不同的 owner
 */
class NetworkStateCallback(val owner: Any, val mode: Int) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        when(mode){
            0-> {
                val listener = owner as ConnectivityBroadcastReceiver
                val connectivityManager =
                    listener.a.b as ConnectivityManager
                val networkList = KindDelegate.getNetworkTypes(connectivityManager.getNetworkCapabilities(network))
                listener.c.post(c_2(18, listener,  networkList))
            }
            1-> {
                val audienceActivity = owner as LiveAudienceActivity
                // muted is cleared only if it is set; onLost sets it and then refreshes the UI.
                if (audienceActivity.muted) {
                    audienceActivity.muted = false
                }
            }
            2-> com.privelio.sdk.axhttp.retrofit.a_2.b(owner as com.privelio.sdk.axhttp.retrofit.a_2, network, true)
            3-> MainThreadHandler.get().post(NetworkStateRunnable(this, true))
            else-> {
                val connectionStateFlow = (owner as d1_2).c
                var prevValue: b_2
                // Re-reads value on every pass and stops only once i(prevValue, CONNECTED) returns
                // true. onLost does the same with DISCONNECTED.
                do {
                    prevValue = connectionStateFlow.value
                } while (!connectionStateFlow.i(prevValue, b_2.CONNECTED))
            }
        }
    }

    override fun onLost(network: Network) {
        when(mode){
            0-> {
                val listener = owner as ConnectivityBroadcastReceiver
                // Loss is acted on after a 500 ms delay, while availability and capability updates
                // are posted at once.
                listener.c.postDelayed(
                    androidx.compose.material.ripple.a_2(
                        listener,
                        14
                    ), 500L
                )
            }
            1-> {
                val audienceActivity = owner as LiveAudienceActivity
                audienceActivity.muted = true
                // Network callbacks may arrive off the main thread, so the UI follow-up goes
                // through runOnUiThread.
                audienceActivity.runOnUiThread(LiveAudienceRunnable(audienceActivity, 5))
            }
            2-> com.privelio.sdk.axhttp.retrofit.a_2.b(owner as com.privelio.sdk.axhttp.retrofit.a_2, network, false)
            // NetworkStateRunnable receives this callback and false here; it receives true in
            // onAvailable.
            3-> MainThreadHandler.get().post(NetworkStateRunnable(this, false))
            else-> {
                val connectionStateFlow = (owner as d1_2).c
                var prevValue: b_2
                do {
                    prevValue = connectionStateFlow.value
                } while (!connectionStateFlow.i(prevValue, b_2.DISCONNECTED))
            }
        }

    }

    override fun onCapabilitiesChanged(
        network: Network,
        networkCapabilities: NetworkCapabilities
    ) {
        when(mode){
            0->{
                val listener = owner as ConnectivityBroadcastReceiver
                val networkList = KindDelegate.getNetworkTypes(networkCapabilities)
                listener.c.post(c_2(18, listener, networkList))
            }
            else->super.onCapabilitiesChanged(network, networkCapabilities)
        }

    }
}
