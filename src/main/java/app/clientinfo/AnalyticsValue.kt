package app.clientinfo

import kotlinx.serialization.Serializable

/** The value of a user action that analytics records; each subtype is told apart by its serial name. */
@Serializable
sealed class AnalyticsValue
