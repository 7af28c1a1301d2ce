/*
 * Identifies an integration by its string id and IntegrationType, serialized under a fixed, fully
 * qualified serial name.
 */
package model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.android.internal.proactivemessaging.model.Integration")
internal data class Integration(val id: String, val type: IntegrationType)
