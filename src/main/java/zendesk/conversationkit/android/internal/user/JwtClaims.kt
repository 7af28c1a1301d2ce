package zendesk.conversationkit.android.internal.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The claims of a user's JWT that the SDK reads: whom it names and until when it holds. */
@Serializable
internal data class JwtClaims(
    @SerialName("external_id") val externalId: String? = null,
    @SerialName("exp") val expiresAt: Long? = null,
)
