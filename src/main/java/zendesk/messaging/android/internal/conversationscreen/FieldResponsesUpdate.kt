package zendesk.messaging.android.internal.conversationscreen

import app.form.FieldResponse
import app.form.FormResponseHolder
import app.form.FormResponseState
import app.serialization.Element
import app.serialization.Email
import app.serialization.SelectElement
import app.serialization.Text
import rendering.ZaiuciResponseViewBuilder

/**
 * Builds a new [FormResponseHolder] whose state holds the filled fields of this list.
 */
internal fun List<Element>.toFormResponseUpdate(
    textColor: Int,
    backgroundColor: Int,
    borderColor: Int,
): (FormResponseHolder) -> FormResponseHolder = {
    val builder = ZaiuciResponseViewBuilder(16)
    builder.response = dataSource(textColor, backgroundColor, borderColor)
    FormResponseHolder(builder)
}

/**
 * Maps the filled fields of this list to [FieldResponse]s.
 */
private fun List<Element>.dataSource(textColor: Int, backgroundColor: Int, borderColor: Int): FormResponseState {
    // This makes one FieldResponse per element, in list order. A select gives only its first
    // selected option's label, or an empty string when none was selected.
    val fieldResponses = map {
        val response = when (it) {
            is Text -> it.text
            is Email -> it.email
            is SelectElement -> it.selected.firstOrNull()?.label.orEmpty()
        }

        FieldResponse(it.label, response)
    }
    // The colours pass through unchanged.
    return FormResponseState(textColor, backgroundColor, borderColor, fieldResponses)
}
