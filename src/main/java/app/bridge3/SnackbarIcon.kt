package app.bridge3

/** Pigeon enum of the snackbar's icon; [raw] is the index that travels on the channel. */
enum class SnackbarIcon(val raw: Int) {
    SUCCESS(0),
    FAILED(1),
    INFO(2),
    WARNING(3)
}
