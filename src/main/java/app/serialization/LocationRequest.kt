package app.serialization

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** An action that asks the user to share their location. */
@Serializable
@SerialName("locationRequest")
data class LocationRequest(
    override val id: String,
    val metadata: Metadata = emptyMap(),
    val text: String,
) : MessageAction(ActionType.LOCATION_REQUEST)
