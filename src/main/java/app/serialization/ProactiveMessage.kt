/*
 * A serializable proactive message; when id is absent, a new random Int is drawn each time.
 */
package app.serialization

import kotlin.random.Random
import kotlinx.serialization.Serializable

@Serializable
data class ProactiveMessage(
    val id: Int = Random.nextInt(),
    val title: String,
    val body: String,
    val campaignId: String,
    val campaignVersion: Int,
    val jwt: String
)
