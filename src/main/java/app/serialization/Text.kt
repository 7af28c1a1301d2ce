/*
 * Declares a serializable form element stored under the name "text", holding its label,
 * placeholder, entered text and minSize and maxSize values.
 */
package app.serialization

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("text")
data class Text(
    override val id: String,
    val name: String,
    override val label: String,
    val placeholder: String,
    val minSize: Int,
    val maxSize: Int,
    val text: String
) : Element(
    type = ElementType.TEXT
)
