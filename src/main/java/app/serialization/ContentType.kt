package app.serialization

/** The kind of a message's content. */
enum class ContentType {
    TEXT,
    IMAGE,
    FILE,
    FILE_UPLOAD,
    CAROUSEL,
    FORM,
    FORM_RESPONSE,
    LOCATION,
    UNSUPPORTED,
}
