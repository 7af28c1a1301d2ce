package com.taltanix.lib.downloader

/**
 * A download failure with its response code; the chain turns it into a DownloadResponse.
 */
class DownloadException(val code: Int, cause: Throwable? = null, msg: String? = null) : RuntimeException(msg, cause)
