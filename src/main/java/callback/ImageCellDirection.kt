package callback

/** Which side of the message log an image cell stands on. */
enum class ImageCellDirection {
    INBOUND,
    OUTBOUND,
}
