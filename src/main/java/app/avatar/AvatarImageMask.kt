package app.avatar

/** The shape an avatar image is cut to. */
enum class AvatarImageMask { NONE, CIRCLE }
