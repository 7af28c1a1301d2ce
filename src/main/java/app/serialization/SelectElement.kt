package app.serialization

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A form field that offers [options]; [selected] are those chosen, at most [selectSize] of them. */
@Serializable
@SerialName("select")
data class SelectElement(
    override val id: String,
    val name: String,
    override val label: String,
    val placeholder: String,
    val options: List<FieldOption>,
    val selectSize: Int?,
    val selected: List<FieldOption>,
) : Element(ElementType.SELECT)
