/*
 * Runs the rest of the chain again after each unsuccessful response, waiting three seconds and
 * calling the client's onRetry first. It stops on success, on cancellation, or when the retries
 * are used up. The final response is returned with tryCount recorded.
 */
package com.taltanix.lib.downloader.internal.core

import com.taltanix.lib.downloader.FormButtonBuilder
import com.taltanix.lib.downloader.Request2
import com.taltanix.lib.downloader.DownloadResponse
import com.taltanix.lib.downloader.Interceptor2
import downloader.Downloader as MessageForwarder

internal class RetryInterceptor(val client: MessageForwarder) : Interceptor2 {
    override fun intercept(chain: Chain): com.taltanix.lib.downloader.DownloadResponse {
        val request = chain.request as Request2
        val call = chain.call as DefaultDownloadCall

        var maxRetries = 3
        var tryCount = 0
        var response = chain.proceed(request)
        // The post-decrement compares before subtracting: 3, 2 and 1 pass and 0 fails, so there
        // are at most three retries after the first attempt.
        while (!response.isSuccess && maxRetries-- >= 1 && !call.canceled.get()) {
            try {
                // delay 3 seconds for next retrying
                Thread.sleep(3000)
            } catch (e: InterruptedException) {
                // ignore
            }
            (chain.client as FormButtonBuilder).onRetry(call)
            response = chain.proceed(request)
            tryCount++
        }
        return DownloadResponse(
            response.code,
            response.message,
            response.file,
            tryCount,
            response.downloaded,
            response.total
        )
    }
}
