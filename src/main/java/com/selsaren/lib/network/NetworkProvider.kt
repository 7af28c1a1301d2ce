package com.selsaren.lib.network

import app.account.UserAccountStore
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The app's OkHttp interceptors; the kind picks one. 0 sends the session cookie of
 * UserAccountStore, 1 keeps a cookie the server sets.
 */
class NetworkProvider(private val kind: Int) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return when (kind) {
            0 -> {
                val cookie = UserAccountStore.instance.cookie
                val request = chain.request()
                chain.proceed(if (cookie.isEmpty()) request else request.newBuilder().header("Cookie", cookie).build())
            }

            else -> chain.proceed(chain.request()).also { response ->
                val cookies = response.headers("Set-Cookie")
                if (cookies.isNotEmpty()) {
                    UserAccountStore.instance.updateCookie(cookies.joinToString("; ") { it.substringBefore(';') })
                }
            }
        }
    }
}
