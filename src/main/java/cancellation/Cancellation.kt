package cancellation

import com.taltanix.lib.downloader.internal.core.Chain
import com.taltanix.lib.downloader.internal.core.DefaultDownloadCall
import errors.AbortedException

/**
 * Stops a download step once its call was cancelled.
 */
internal fun throwIfCancelled(chain: Chain) {
    if ((chain.call as DefaultDownloadCall).canceled.get()) {
        throw AbortedException("Canceled")
    }
}
