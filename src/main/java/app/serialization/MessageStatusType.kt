package app.serialization

/** The delivery state of a message. */
enum class MessageStatusType {
    PENDING,
    SENT,
    FAILED,
    DOWNLOADING,
}
