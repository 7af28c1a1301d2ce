/*
 * Converts between JSON strings and objects with kotlinx.serialization, finding a serializer from
 * each runtime class. It also reads user claims from a JWT by Base64-decoding the middle,
 * dot-separated segment. The shared Json ignores unknown keys, so extra fields never fail
 * decoding.
 */
package app.jwt

import app.storage.JsonConverter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import okio.ByteString.Companion.decodeBase64
import zendesk.conversationkit.android.ConversationKitEvent
import zendesk.conversationkit.android.DataResult
import zendesk.conversationkit.android.Failure
import zendesk.conversationkit.android.internal.user.JwtClaims as UserData

public class JwtJsonConverter(private val json: Json = Json { ignoreUnknownKeys = true }) : JsonConverter {
    override fun fromJson(type: Class<*>, source: String): Any? {
        return try {
            val serializer = json.serializersModule.serializer(type)
            json.decodeFromString(serializer, source)
        } catch (e: Exception) {
            // Any lookup or parse error, including a class with no serializer, gives null instead
            // of throwing.
            null
        }
    }

    override fun toJson(type: Class<*>, obj: Any?): String {
        @Suppress("UNCHECKED_CAST")
        val serializer = json.serializersModule.serializer(type) as KSerializer<Any?>
        return json.encodeToString(serializer, obj)
    }

    /** Decodes the Base64 payload segment of [jwt] into the user data it carries. */
    fun parseJwt(jwt: String): ConversationKitEvent {
        return try {
            val jwtParts = jwt.split(".")
            // An invalid segment becomes an empty string, which decoding rejects. A token with no
            // dot fails on index 1. Both end as Failure.
            val claims = jwtParts[1].decodeBase64()?.string(Charsets.UTF_8) ?: ""

            DataResult.Success(json.decodeFromString(UserData.serializer(), claims))
        } catch (e: Exception) {
            Failure(e)
        }
    }
}
