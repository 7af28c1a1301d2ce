/*
 * A serializable name and label pair, both required when decoded.
 */
package app.serialization

import kotlinx.serialization.Serializable

@Serializable
data class FieldOption(val name: String, val label: String)
