package app.serialization

/** How large a carousel item is shown. */
enum class MessageSize {
    LARGE,
    COMPACT,
}
