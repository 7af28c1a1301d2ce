package conversation.rest.model

/**
 * Pairs an upload with the author and metadata sent alongside it.
 */
internal data class UploadFileDto(
    val author: Author,
    val metadata: MetadataDto,
    val upload: Upload
)
