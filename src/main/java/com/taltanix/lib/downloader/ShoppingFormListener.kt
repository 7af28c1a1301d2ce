package com.taltanix.lib.downloader

/**
 * Callbacks of one download call, on the dispatcher's thread. Every callback defaults to doing
 * nothing.
 */
interface ShoppingFormListener {
    fun onStart(call: Call2) {}
    fun onProgress(call: Call2, downloaded: Long, total: Long) {}
    fun onRetry(call: Call2) {}
    fun onComplete(call: Call2) {}
    fun onError(call: Call2) {}
    fun onSuccess(call: Call2, response: DownloadResponse) {}
    fun onFailure(call: Call2, response: DownloadResponse) {}
    fun onCancel(call: Call2) {}
}
