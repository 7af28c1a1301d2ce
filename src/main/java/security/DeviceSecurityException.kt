package security

/** Failure carrying an error code and an optional detail message. */
internal class DeviceSecurityException(
    val code: String,
    val detail: String?,
) : Exception(detail ?: code)
