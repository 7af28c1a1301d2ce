package channels

import app.bridge.ConversationBridge
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec
import java.nio.ByteBuffer

/**
 * The binary reply of a message that ConversationBridge kind 24 (a basic message channel) sends:
 * decodes the reply with the channel's codec (the bridge's third) and hands it to [callback].
 * [kind] 0 is the only role the tree makes.
 */
class ReplyAdapter(val kind: Int, val bridge: ConversationBridge, val callback: BasicMessageChannel.Reply<Any?>) :
    BinaryMessenger.BinaryReply {
    override fun reply(reply: ByteBuffer?) {
        @Suppress("UNCHECKED_CAST")
        callback.reply((bridge.third as MessageCodec<Any?>).decodeMessage(reply))
    }
}
