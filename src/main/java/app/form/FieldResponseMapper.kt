package app.form

import rendering.ZaiuciResponseViewBuilder
import zendesk.ui.android.conversation.form.FormResponseView

/**
 * Each mapping keeps the holder's existing state and replaces only title, response and text color.
 * The text color comes from the view's current response state.
 */
internal object FieldResponseMapper {

    /**
     * Maps a [FieldResponseHolder] so that it shows the given [fieldResponse]
     */
    fun FormResponseView.mapFieldResponse(
        fieldResponse: FieldResponse,
    ): (FieldResponseHolder) -> FieldResponseHolder = { fieldResponseRendering ->
        val builder = ZaiuciResponseViewBuilder(15)
        builder.response = fieldResponseRendering.state
        builder.response = mapFieldResponseState(builder.response as FieldResponseState, fieldResponse)
        FieldResponseHolder(builder)
    }

    /**
     * Fills a [FieldResponseState] with the texts of [field] and the text color of the [FormResponseView]
     */
    private fun FormResponseView.mapFieldResponseState(
        state: FieldResponseState,
        field: FieldResponse,
    ) = state.copy(
        title = field.label,
        response = field.response,
        textColor = a.response.textColor,
    )
}
