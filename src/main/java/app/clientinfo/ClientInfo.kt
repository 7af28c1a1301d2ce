/*
 * Serializable data class carrying a client's OS version, channel, device, user type, source and
 * conversation permission flags for kotlinx serialization.
 */
package app.clientinfo

import clientinfo.SerializableValue
import kotlinx.serialization.Serializable

@Serializable
data class ClientInfo (
    val operatingSystemVersion:String,
    val channelName:String,
    val multiConvoEnabled:Boolean,
    val canUserCreateMoreConversations: Boolean,
    val canUserSeeConversationList: Boolean,
    val device:String,
    val userType:String,
    val source:String,
    val type:SerializableValue
)
