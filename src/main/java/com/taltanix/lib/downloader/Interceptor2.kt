package com.taltanix.lib.downloader

import com.taltanix.lib.downloader.internal.core.Chain

/**
 * One step of a download: it may change the request, call chain.proceed for the rest of the
 * chain and change or replace the response.
 */
interface Interceptor2 {
    fun intercept(chain: Chain): DownloadResponse
}
