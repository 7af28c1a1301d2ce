package com.taltanix.lib.downloader

/**
 * Hands each event of a call to the caller's listener, then to the downloader's subscriber.
 */
class FormButtonBuilder(
    private val listener: ShoppingFormListener,
    private val subscriber: ShoppingFormListener,
) : ShoppingFormListener {
    override fun onStart(call: Call2) {
        listener.onStart(call)
        subscriber.onStart(call)
    }

    override fun onProgress(call: Call2, downloaded: Long, total: Long) {
        listener.onProgress(call, downloaded, total)
        subscriber.onProgress(call, downloaded, total)
    }

    override fun onRetry(call: Call2) {
        listener.onRetry(call)
        subscriber.onRetry(call)
    }

    override fun onComplete(call: Call2) {
        listener.onComplete(call)
        subscriber.onComplete(call)
    }

    override fun onError(call: Call2) {
        listener.onError(call)
        subscriber.onError(call)
    }

    override fun onSuccess(call: Call2, response: DownloadResponse) {
        listener.onSuccess(call, response)
        subscriber.onSuccess(call, response)
    }

    override fun onFailure(call: Call2, response: DownloadResponse) {
        listener.onFailure(call, response)
        subscriber.onFailure(call, response)
    }

    override fun onCancel(call: Call2) {
        listener.onCancel(call)
        subscriber.onCancel(call)
    }
}
