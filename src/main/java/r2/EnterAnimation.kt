package r2

/** The top snackbar's entrance: it slides down from the top. */
enum class EnterAnimation { SLIDE }
