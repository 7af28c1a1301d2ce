package files

import java.io.File

/** Where the download of a message's file stands. */
internal sealed interface DownloadState

/** The file is being downloaded. */
internal data object DownloadInProgress : DownloadState

/** The file is on the device. */
internal data class DownloadedFile(val file: File) : DownloadState

/** A file picked on the device, to be uploaded as a message. */
internal data class LocalAttachment(val uri: String, val name: String, val size: Long, val mimeType: String)
