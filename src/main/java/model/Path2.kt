/*
 * Holds a path id, a zrl_version string and a Condition. Keys are snake_case and the type uses a
 * fully qualified serial name.
 */
package model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.android.internal.proactivemessaging.model.Path")
internal data class Path(
    @SerialName("path_id")
    val pathId: String,
    @SerialName("zrl_version")
    val zrlVersion: String,
    val condition: Condition
){
    companion object
}
