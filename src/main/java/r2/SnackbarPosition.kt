package r2

/** The top snackbar's length; [value] is the duration code its manager (ConversationBridge kind 17) schedules: -1 short. */
enum class SnackbarPosition(@JvmField val value: Int) { SHORT(-1) }
