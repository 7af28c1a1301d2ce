package jwt

import android.util.Base64
import kotlinx.serialization.json.Json
import zendesk.conversationkit.android.internal.user.JwtClaims

/** Reads the claims of a JWT (its middle, base64url JSON part); the signature is the server's to check. */
internal class JwtDecoder(private val json: Json = Json { ignoreUnknownKeys = true }) {
    fun decode(jwt: String): Result<JwtClaims> = runCatching {
        val payload = jwt.split('.')[1]
        val bytes = Base64.decode(payload, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        json.decodeFromString(JwtClaims.serializer(), String(bytes))
    }
}
