/*
 * Holds a response's title and text with the color int used to draw it.
 */
package app.form

import androidx.annotation.ColorInt

data class FieldResponseState(
    val title: String,
    val response: String,
    @ColorInt val textColor: Int
)
