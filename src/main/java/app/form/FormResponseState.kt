package app.form

import androidx.annotation.ColorInt

/**
 * A UI Model of the state of a [FormResponseView]
 */
internal data class FormResponseState(
    @ColorInt val textColor: Int,
    @ColorInt val backgroundColor: Int,
    @ColorInt val borderColor: Int,
    val fieldResponses: List<FieldResponse>,
)
