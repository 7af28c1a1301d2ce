/*
 * Serializable retry policy that pairs regular and aggressive intervals with a backoff multiplier
 * and a maximum retry count.
 */
package settings.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.android.settings.internal.model.RestRetryPolicyDto")
internal data class RestRetryPolicyDto(
    val intervals: RetryIntervalDto,
    val backoffMultiplier: Int,
    val maxRetries: Int,
)
