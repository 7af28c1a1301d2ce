/*
 * Lists the display sizes for message actions. The constants have no SerialName, so they serialize
 * as FULL, TALL and COMPACT.
 */
package app.serialization

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.conversationkit.android.model.MessageActionSize")
enum class MessageActionSize {
    FULL,
    TALL,
    COMPACT,
}
