/*
 * Runs one download call: signals start, runs the interceptor chain, reports success, cancel or
 * failure, then releases itself from the client dispatcher.
 */
package com.taltanix.lib.downloader.internal.core

import com.taltanix.lib.downloader.DownloadPriority as Priority
import com.taltanix.lib.downloader.ShoppingFormListener

internal class AsyncCallTask(
    val call: DefaultDownloadCall,
    val callback: ShoppingFormListener,
    val priority: Priority
): Runnable, Comparable<Priority> {

    override fun compareTo(other: Priority): Int {
        return priority.ordinal - other.ordinal
    }

    override fun run() {
        val client = call.client
        callback.onStart(call)
        try {
            val response = DefaultDownloadCall.getResponseWithInterceptors(call, callback)
            if (response.isSuccess) {
                callback.onSuccess(call, response)
            } else if(call.canceled.get()){
                callback.onCancel(call)
            } else {
                callback.onFailure(call, response)
            }
        } finally {
            // In finally so the dispatcher is told even when the chain throws.
            client.dispatcher.finish(this)
        }
    }

}
