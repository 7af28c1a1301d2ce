package util

import clientinfo.Article
import clientinfo.ConversationExtension
import clientinfo.CustomizationApi
import clientinfo.Default
import clientinfo.SerializableValue
import clientinfo.ShowMessaging

/** The name the analytics server knows a client type by. */
fun SerializableValue.getTypeName(): String = when (this) {
    is ConversationExtension -> "ConversationExtension"
    is Article -> "Article"
    is CustomizationApi -> "CustomizationAPI"
    is ShowMessaging -> "ShowMessaging"
    Default -> "Default"
}
