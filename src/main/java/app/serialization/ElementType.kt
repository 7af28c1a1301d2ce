package app.serialization

import kotlinx.serialization.Serializable

/** The kind of a form field. */
@Serializable
enum class ElementType {
    TEXT,
    EMAIL,
    SELECT,
}
