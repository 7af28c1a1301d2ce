package app.bridge3

/** Pigeon enum of the trade toast's kind; [raw] is the index that travels on the channel. */
enum class ToastType(val raw: Int) {
    SUCCESS(0),
    FAILED(1)
}
