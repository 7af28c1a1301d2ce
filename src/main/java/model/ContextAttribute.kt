/*
 * Enumerates the visitor and device attributes an expression can refer to, each serialized under a
 * slash-separated path name.
 */
package model

import app.serialization2.EnumSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = ExpressionTargetSerializer::class)
enum class ContextAttribute {
    @SerialName("/visitor/path")
    PATH,
    @SerialName("/visitor/page_title")
    PAGE_TITLE,
    @SerialName("/visitor/type")
    USER_TYPE,
    @SerialName("/device/language")
    LANGUAGE,
    UNKNOWN,
    ;
    companion object
}

/**
 * Built from UNKNOWN plus values(), so a constant added to the enum above is passed to
 * EnumSerializer without changing this line.
 */
internal object ExpressionTargetSerializer : EnumSerializer<ContextAttribute>(ContextAttribute.UNKNOWN, ContextAttribute.values())
