package zendesk.messaging.android.internal.conversationscreen

import app.form.FieldResponse
import app.form.FormResponseHolder
import app.form.FormResponseState
import app.rendering.RenderingBuilder
import app.serialization.Element
import app.serialization.Email
import app.serialization.SelectElement
import app.serialization.TextAction

/**
 * Builds a new [FormResponseHolder] whose state holds the filled fields of this list.
 */
internal fun List<Element>.toFormResponseUpdate(
    pageIndex: Int,
    pageSize: Int,
    pageCount: Int,
): (FormResponseHolder) -> FormResponseHolder = {
    val builder = RenderingBuilder(16)
    builder.state = dataSource(pageIndex, pageSize, pageCount)
    FormResponseHolder(builder)
}

/**
 * Maps the filled fields of this list to [FieldResponse]s.
 */
private fun List<Element>.dataSource(pageIndex: Int, pageSize: Int, pageCount: Int): FormResponseState {
    // This makes one FieldResponse per element, in list order. A select gives only its first
    // option's label, or an empty string when it has no options.
    val fieldResponses = map {
        val response = when (it) {
            is TextAction -> it.text
            is Email -> it.email
            is SelectElement -> it.options.firstOrNull()?.label.orEmpty()
        }

        FieldResponse(it.id, response)
    }
    // The page index, size and count pass through unchanged.
    return FormResponseState(fieldResponses, pageIndex, pageSize, pageCount)
}
