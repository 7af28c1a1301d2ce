/*
 * Turns connectivity broadcasts into a tracked network type and posts a "netWorkState" event on
 * EventBus when the device switches to Wi-Fi or mobile. State lives in companion fields shared by
 * all receiver instances: the last type seen and the second of the last switch to each type. Each
 * broadcast is timestamped and dropped if it matches one of those seconds. Otherwise it is
 * classified from the active network and compared with the last type, so repeated broadcasts for
 * the same type post nothing.
 */
package com.selsaren.lib.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import com.selsaren.lib.eventbus.EventBus
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class NetWorkReceiver : BroadcastReceiver() {

    companion object {

        @JvmField
        var lastWifiTime: Long = 0

        @JvmField
        var lastMobileTime: Long = 0

        @JvmField
        var lastDisconnectTime: Long = 0

        // 0 = wifi, 1 = mobile, -1 = disconnected, -3 = not yet known
        @JvmField
        var lastNetworkType = -3
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION == intent.action) {
            // The timestamp is a yyyyMMddHHmmss string read as a Long, so two broadcasts within
            // the same second compare equal.
            val sf = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
            val timeStr = sf.format(Date())
            val time = timeStr.toLong()
            // Drops a broadcast that lands in the same second as the last recorded switch to any
            // type.
            if (time == lastWifiTime || time == lastMobileTime || time == lastDisconnectTime) {
                return
            }
            val connectivityManager = context
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetInfo = connectivityManager.activeNetworkInfo
            // Stays -1 when there is no connected network or its type is neither Wi-Fi nor mobile.
            var networkType = -1
            if (activeNetInfo != null && activeNetInfo.isConnected) {
                if (activeNetInfo.type == ConnectivityManager.TYPE_WIFI) {
                    networkType = 0
                } else if (activeNetInfo.type == ConnectivityManager.TYPE_MOBILE) {
                    networkType = 1
                }
            }
            if (networkType == 0) {
                if (lastNetworkType != networkType) {
                    lastWifiTime = time
                    lastNetworkType = networkType
                    EventBus.post(null, "netWorkState")
                }
                return
            } else if (networkType == 1) {
                if (lastNetworkType != networkType) {
                    lastMobileTime = time
                    lastNetworkType = networkType
                    EventBus.post(null, "netWorkState")
                }
                return
            } else {
                // A disconnection updates the state but posts no event.
                if (lastNetworkType != networkType) {
                    lastDisconnectTime = time
                    lastNetworkType = networkType
                }
            }

        }
    }
}
