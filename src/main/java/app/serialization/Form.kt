package app.serialization

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A form the business asks the user to fill in: [formId] is its message's id. */
@Serializable
@SerialName("form")
data class Form(
    val formId: String,
    val fields: List<Element>,
    override val blockChatInput: Boolean? = false,
) : ContentBase(ContentType.FORM)
