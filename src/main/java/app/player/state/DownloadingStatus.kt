package app.player.state

import status.DownloadStatus

/**
 * Bytes have arrived. progress is the fraction done, or null while the total size is unknown.
 */
data class DownloadingStatus(val progress: Float?, val downloadedBytes: Long) : DownloadStatus()
