/*
 * Holds the user action nested in each analytics event: three required strings and a value of type
 * ActionValueDto, serialized by UserActionDtoSerializer.
 */
package serializers2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = UserActionDtoSerializer::class)
public data class UserActionDto(
    public val category: String,
    public val action: String,
    public val label: String,
    public val `value`: ActionValueDto
) {
    // Used by the serializer: seen1 has bit i set for each element read, and all four are required.
    @OptIn(InternalSerializationApi::class)
    public constructor(
        seen1: Int,
        category: String?,
        action: String?,
        label: String?,
        `value`: ActionValueDto?
    ) : this(
        category = run {
            // 15 is 0xf, the four low bits for category, action, label and value; e.g. seen1 =
            // 0b0111 lacks value and throws.
            if (15 != (seen1 and 0xf)) {
                throwMissingFieldException(seen1, 15, UserActionDtoSerializer.descriptor)
            }
            category!!
        },
        action = action!!,
        label = label!!,
        `value` = `value`!!
    )

    public companion object
}
