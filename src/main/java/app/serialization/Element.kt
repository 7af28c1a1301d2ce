package app.serialization

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/** A field of a form message; each subtype is told apart by its serial name. */
@Serializable
sealed class Element(@Transient val type: ElementType = ElementType.TEXT) {
    abstract val id: String
    abstract val label: String
}
