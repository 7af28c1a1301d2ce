/*
 * Holds the realtime connection settings. The numeric retryInterval and connectionDelay come
 * paired with a timeUnit that defaults to SECONDS when the input omits it.
 */
package app.serialization

import java.util.concurrent.TimeUnit
import kotlinx.serialization.Serializable

@Serializable
data class RealtimeSettings(
    val enabled: Boolean,
    val baseUrl: String,
    val retryInterval: Long,
    val maxConnectionAttempts: Int,
    val connectionDelay: Long,
    val timeUnit: TimeUnit = TimeUnit.SECONDS,
    val appId: String,
    val userId: String,
)
