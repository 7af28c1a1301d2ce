package model

import app.serialization.Conversation
import app.serialization.RealtimeSettings
import app.serialization.UserRef

/**
 * The user of this device as the server knows it: anonymous (no externalId) or logged in with a
 * JWT. sessionToken authorizes an anonymous user's calls, jwt a logged-in one's.
 */
data class User(
    override val id: String,
    val externalId: String?,
    val givenName: String?,
    val surname: String?,
    val email: String?,
    val locale: String?,
    val conversations: List<Conversation>,
    val realtimeSettings: RealtimeSettings,
    val sessionToken: String?,
    val jwt: String?,
) : UserRef
