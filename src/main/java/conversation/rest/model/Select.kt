/*
 * An interaction tagged "select" in serialized form, with its id stored under "_id".
 */
package conversation.rest.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("select")
internal data class Select(
    @SerialName("_id") val id: String,
    val name: String,
    val label: String,
    val select: ArrayList<SendFieldSelectDto>
) : Interaction("select")
