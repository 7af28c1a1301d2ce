package app.serialization

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The user's answer to the form of the message [quotedMessageId]: its fields as filled in. */
@Serializable
@SerialName("formResponse")
data class FormResponse(
    val quotedMessageId: String,
    val fields: List<Element>,
) : ContentBase(ContentType.FORM_RESPONSE)
