package conversation.rest.model

import kotlinx.serialization.Serializable

/** The locale to store for a user; from UpdateAppUserLocaleDtoSerializer. */
@Serializable
internal data class UpdateAppUserLocaleDto(val locale: String)
