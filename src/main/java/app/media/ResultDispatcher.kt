/*
 * Routes transcoder results onto the owner's custom handler. reportError posts an ErrorPoster,
 * mapping kind 1 to 0 and any other kind to 1; notifyStatus hops from the custom handler to the
 * remuxer's handler before calling onStatus.
 */
package app.media

internal class ResultDispatcher(val owner: MediaTranscoder, private val kind: Int) {
    fun reportError(errorMessage: String) {
        when (kind) {
            1 -> {
                val handler = owner.customHandler
                try {
                    handler.post(ErrorPoster(errorMessage, owner, 0))
                } catch (e: Throwable) {}
            }
            else -> {
                val handler = owner.customHandler
                try {
                    handler.post(ErrorPoster(errorMessage, owner, 1))
                } catch (e: Throwable) {}
            }
        }
    }

    fun notifyStatus(status: Boolean) {
        val handler = owner.customHandler
        try {
            handler.post {
                // The remuxer handler is read on the custom handler's thread; if it is null then,
                // the status is dropped.
                val inner = owner.remuxer.handler ?: return@post
                try {
                    inner.post {
                        try {
                            owner.onStatus(status)
                        } catch (e: Throwable) {}
                    }
                } catch (e: Throwable) {}
            }
        } catch (e: Throwable) {}
    }
}
