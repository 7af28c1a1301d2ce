package com.taltanix.lib.downloader.internal.core

import com.taltanix.lib.downloader.Call2
import com.taltanix.lib.downloader.DownloadResponse
import com.taltanix.lib.downloader.Interceptor2
import com.taltanix.lib.downloader.ShoppingFormListener

/**
 * The rest of a call's interceptors from index on; client is the call's listener.
 */
class Chain(
    private val index: Int,
    val request: Any,
    val call: Call2,
    val client: ShoppingFormListener,
    private val interceptors: List<Interceptor2>,
) {
    fun proceed(request: Any): DownloadResponse {
        check(index < interceptors.size)
        return interceptors[index].intercept(Chain(index + 1, request, call, client, interceptors))
    }
}
