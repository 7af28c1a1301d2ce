/*
 * Describes a file to upload by its URI, name, size and MIME type.
 */
package conversation.rest.model

internal data class Upload(
    val uri: String,
    val name: String,
    val size: Long,
    val mimeType: String
)
