package settings.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Seconds between REST retries, regular and aggressive; from RetryIntervalDtoSerializer's elements. */
@Serializable
@SerialName("zendesk.android.settings.internal.model.RetryIntervalDto")
internal data class RetryIntervalDto(val regular: Int, val aggressive: Int)
