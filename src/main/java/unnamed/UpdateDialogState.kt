/*
 * Pairs the update dialog's confirm button text with the current download status.
 */
package unnamed

import status.DownloadStatus

data class UpdateDialogState(val confirmText: String, val downloadStatus: DownloadStatus)
