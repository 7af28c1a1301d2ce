package model

/** The device's push notification token, as the push service gave it. */
data class PushToken(val token: String)
