package r2

/** The top snackbar's length; [value] is the duration code its manager (app/snackbar/SnackbarManager) schedules: -1 short. */
enum class SnackbarPosition(@JvmField val value: Int) { SHORT(-1) }
