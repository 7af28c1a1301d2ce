/*
 * Lists the platforms with the plugin-generated enum serializer, using lower-case wire names and
 * no UNKNOWN constant.
 */
package model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal enum class IntegrationType {

    @SerialName("android")
    ANDROID,

    @SerialName("ios")
    IOS,

    @SerialName("web")
    WEB
}
