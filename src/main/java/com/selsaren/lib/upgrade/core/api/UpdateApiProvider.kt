/*
 * Caches one Retrofit UpdateApi and rebuilds it whenever e_2.a differs from the value seen at the
 * last build. Double-checked locking on volatile fields lets concurrent callers share it.
 */
package com.selsaren.lib.upgrade.core.api

import com.bumptech.glide.e_2
import com.selsaren.lib.network.NetworkClient

object UpdateApiProvider {
    @Volatile private var api: UpdateApi? = null
    @Volatile private var lastBaseUrl: String? = null

    fun getApiService(): UpdateApi {
        val current = e_2.a
        if (api != null && lastBaseUrl == current) return api!!
        synchronized(UpdateApi::class.java) {
            // Rechecked under the lock so two threads that both missed the fast path create only
            // one service.
            if (api == null || lastBaseUrl != current) {
                api = NetworkClient.getRetrofit().create(UpdateApi::class.java)
                lastBaseUrl = current
            }
            return api!!
        }
    }
}
