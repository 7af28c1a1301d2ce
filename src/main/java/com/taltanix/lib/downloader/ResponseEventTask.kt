/*
 * Runnable that hands a call's response to the owner's listener: task type 0 reports the body, any
 * other value the headers. The listener must be a CallListener2.
 */
package com.taltanix.lib.downloader


class ResponseEventTask(val owner: DefaultEventListener,
                        val call: Call2,
                        val response: DownloadResponse, val taskType: Int) : Runnable {
    override fun run() {
        when (taskType) {
            0 -> (owner.callListener as CallListener2).onResponseBody(call, response)
            else -> (owner.callListener as CallListener2).onResponseHeaders(call, response)
        }
    }
}
