package app.serialization

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized as "downloading". With the default id, all instances are equal.
 */
@Serializable
@SerialName("downloading")
data class DownloadingStatus(val id: String = "DOWNLOADING") : FailableMessageContent(MessageStatusType.DOWNLOADING) {
    // Text form is reported under the short status name "Downloading"
    override fun toString(): String = "Downloading(id=$id)"
}
