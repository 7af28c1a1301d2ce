/*
 * Holds one analytics event, seven required strings and a nested user action, and names
 * AnalyticsEventDtoSerializer as its serializer. The primary constructor serves ordinary code; the
 * secondary one takes the decoder's nullable values plus the seen mask and checks them before
 * delegating.
 */
package serializers2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = AnalyticsEventDtoSerializer::class)
public data class AnalyticsEventDto(
    public val buid: String,
    public val suid: String,
    public val uuid: String,
    public val version: String,
    public val channel: String,
    public val timestamp: String,
    @SerialName("accept_language")
    public val acceptLanguage: String,
    public val userAction: UserActionDto
) {
    // Used by the serializer: seen1 has bit i set for each element read, and all eight are required.
    @OptIn(InternalSerializationApi::class)
    public constructor(
        seen1: Int,
        buid: String?,
        suid: String?,
        uuid: String?,
        version: String?,
        channel: String?,
        timestamp: String?,
        acceptLanguage: String?,
        userAction: UserActionDto?
    ) : this(
        buid = run {
            // Masking with 0xff looks only at the eight element bits; e.g. seen1 = 0x7f means
            // userAction (bit 7) was never read, so this throws before any !! below runs.
            if (0xff != (seen1 and 0xff)) {
                throwMissingFieldException(seen1, 0xff, AnalyticsEventDtoSerializer.descriptor)
            }
            buid!!
        },
        suid = suid!!,
        uuid = uuid!!,
        version = version!!,
        channel = channel!!,
        timestamp = timestamp!!,
        acceptLanguage = acceptLanguage!!,
        userAction = userAction!!
    )

    public companion object
}
