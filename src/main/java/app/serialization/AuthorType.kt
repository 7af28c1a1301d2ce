package app.serialization

/** Whether a message was written by the user of this device or by the business. */
enum class AuthorType {
    USER,
    BUSINESS,
}
