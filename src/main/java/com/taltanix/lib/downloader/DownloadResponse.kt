package com.taltanix.lib.downloader

import java.io.File

/**
 * Outcome of a download. 100 is a fresh download and 101 one resumed from a partial file; any
 * other code is a failure whose message says why.
 */
class DownloadResponse(
    val code: Int,
    val message: String,
    val file: File? = null,
    val retries: Int = 0,
    val downloaded: Long = 0L,
    val total: Long = 0L,
) {
    val isSuccess: Boolean
        get() = code == 100 || code == 101

    override fun toString(): String =
        "DownloadResponse(code=$code, message=$message, file=$file, retries=$retries, downloaded=$downloaded, total=$total)"
}
