/*
 * User action made of category, action and label strings plus a ClientInfo value, serialized by
 * UserActionSerializer.
 */
package app.clientinfo

import kotlinx.serialization.Serializable

@Serializable
data class UserAction(
    val category: String,
    val action: String,
    val label: String,
    val value: ClientInfo,
) {

    companion object {

    }
}
