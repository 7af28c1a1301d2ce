/*
 * Converts Author values to and from a four-element structure with the kotlinx.serialization
 * encoder and decoder APIs. The descriptor fixes the element names and indices, and
 * childSerializers gives one serializer per index in the same order. Both directions address
 * elements by those indices, so all three must change together.
 */
package conversation.rest.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Serializer for [Author].
 *
 * The sessionId element is optional and may be null; it is only written when set
 * or when defaults are encoded.
 */
internal object AuthorDtoSerializer : GeneratedSerializer<Author> {
    /**
     * Four elements; the second argument marks optionality, and only sessionId at index 3 is
     * optional, so a format may leave it out of the input.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("zendesk.conversationkit.android.internal.rest.model.AuthorDto", this, 4).apply {
            addElement("appUserId", false)
            addElement("role", false)
            addElement("client", false)
            addElement("sessionId", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The order must match the descriptor indices: index 2 uses ClientDtoSerializers and index
        // 3 the nullable string serializer, because sessionId may be null.
        return arrayOf(StringSerializer, StringSerializer, ClientDtoSerializers, StringSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): Author {
        val dec: CompositeDecoder = decoder.beginStructure(descriptor)
        var appUserId: String? = null
        var role: String? = null
        var client: ClientDto? = null
        var sessionId: String? = null
        var index: Int
        var decoding: Boolean = true
        // In sequential mode every element is read once in index order, without asking the decoder
        // for indices.
        if (dec.decodeSequentially()) {
            appUserId = dec.decodeStringElement(descriptor, 0)
            role = dec.decodeStringElement(descriptor, 1)
            client = dec.decodeSerializableElement(descriptor, 2, ClientDtoSerializers, null)
            sessionId = dec.decodeNullableSerializableElement(descriptor, 3, StringSerializer, sessionId)
        } else {
            // Reads elements in whatever order the input gives until decodeElementIndex returns
            // -1. A repeated key overwrites the earlier value, and client passes its previous
            // value to the decoder.
            while (decoding) {
                index = dec.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> {
                        decoding = false
                    }
                    0 -> {
                        appUserId = dec.decodeStringElement(descriptor, 0)
                    }
                    1 -> {
                        role = dec.decodeStringElement(descriptor, 1)
                    }
                    2 -> {
                        client = dec.decodeSerializableElement(descriptor, 2, ClientDtoSerializers, client)
                    }
                    3 -> {
                        sessionId = dec.decodeNullableSerializableElement(descriptor, 3, StringSerializer, sessionId)
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        dec.endStructure(descriptor)
        // A missing appUserId, role or client is reported as a missing-field error. Only sessionId
        // may be null.
        if (appUserId == null || role == null || client == null) {
            // Builds a mask of the fields that were present (appUserId 1, role 2, client 4) and
            // compares it with the required mask 7. For example, with only appUserId present the
            // mask is 1, so role and client are reported as missing.
            throwMissingFieldException((if (appUserId != null) 1 else 0) or (if (role != null) 2 else 0) or (if (client != null) 4 else 0), 7, descriptor)
        }
        // The !! assertions hold because the check above throws whenever any of the three is null.
        return Author(appUserId = appUserId!!, role = role!!, client = client!!, sessionId = sessionId)
    }

    override fun serialize(encoder: Encoder, value: Author) {
        val enc: CompositeEncoder = encoder.beginStructure(descriptor)
        enc.encodeStringElement(descriptor, 0, value.appUserId)
        enc.encodeStringElement(descriptor, 1, value.role)
        enc.encodeSerializableElement(descriptor, 2, ClientDtoSerializers, value.client)
        if (enc.shouldEncodeElementDefault(descriptor, 3) || value.sessionId != null) {
            enc.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.sessionId)
        }
        enc.endStructure(descriptor)
    }
}
