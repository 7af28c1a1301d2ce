package conversation.rest.model

import kotlinx.serialization.Serializable

/** The name and address of a location message; written from LocationDtoSerializer's elements. */
@Serializable
internal data class Location2(val name: String?, val address: String?)
