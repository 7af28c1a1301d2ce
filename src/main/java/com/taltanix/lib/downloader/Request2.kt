package com.taltanix.lib.downloader

import java.io.File

/**
 * Download of url to the file at path. Bytes land first in outputFile, beside the target, which
 * is renamed to path once complete; a later download of the same request resumes from its length.
 */
class Request2(val url: String, val path: String, val priority: DownloadPriority) {
    fun outputFile(): File = File("$path.tmp")

    override fun toString(): String = "Request2(url=$url, path=$path, priority=$priority)"
}
