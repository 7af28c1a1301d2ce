/*
 * Converts UserMerge values to and from a structure of three required string elements:
 * survivingAppUserId, userId and reason. Decoding reads them in index order when the format allows
 * it. Otherwise it loops over the reported indices and records each string read in a bit mask that
 * is passed to the UserMerge constructor. Encoding always writes all three strings in index order.
 */
package app.serialization

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@InternalSerializationApi
internal object UserMergeSerializer :
    GeneratedSerializer<UserMerge> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "zendesk.conversationkit.android.model.UserMerge", this, 3
        ).apply {
            addElement("survivingAppUserId", false)
            addElement("userId", false)
            addElement("reason", false)
        }

    /**
     * All three elements are plain strings, listed in descriptor index order 0 to 2.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), String.serializer(), String.serializer())

    override fun deserialize(decoder: Decoder): UserMerge {
        val input = decoder.beginStructure(descriptor)
        // On the sequential path every element is present, so the mask is 7, which is 1|2|4.
        if (input.decodeSequentially()) {
            val result = UserMerge(
                7,
                input.decodeStringElement(descriptor, 0),
                input.decodeStringElement(descriptor, 1),
                input.decodeStringElement(descriptor, 2)
            )
            input.endStructure(descriptor)
            return result
        }
        var survivingAppUserId: String? = null
        var userId: String? = null
        var reason: String? = null
        // Bit mask of the elements read from the input
        var seen = 0
        var done = true
        // The loop ends when decodeElementIndex returns -1, and any index above 2 throws
        // UnknownFieldException. For example, input with only userId and reason gives seen = 2|4 =
        // 6, and survivingAppUserId remains null.
        while (done) {
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> done = false
                0 -> {
                    survivingAppUserId = input.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    userId = input.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    reason = input.decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // The mask is passed together with the three possibly null strings, so the constructor can
        // tell which keys were actually read.
        return UserMerge(
            seen,
            survivingAppUserId,
            userId,
            reason
        )
    }

    /**
     * Writes all three elements unconditionally, because none of them is marked optional in the
     * descriptor.
     */
    override fun serialize(encoder: Encoder, value: UserMerge) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.survivingAppUserId)
        output.encodeStringElement(descriptor, 1, value.userId)
        output.encodeStringElement(descriptor, 2, value.reason)
        output.endStructure(descriptor)
    }
}
