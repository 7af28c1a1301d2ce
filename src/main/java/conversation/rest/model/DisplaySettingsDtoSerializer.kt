/*
 * Converts DisplaySettings to and from a structure with a single string element, imageAspectRatio.
 * Decoding reads it in either sequential or indexed mode and rejects input without it. Encoding
 * always writes it, so encoded output passes the decoder's presence check.
 */
package conversation.rest.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Serializer for [DisplaySettings], read from the `imageAspectRatio` element.
 */
internal object DisplaySettingsDtoSerializer : GeneratedSerializer<DisplaySettings> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "zendesk.conversationkit.android.internal.rest.model.DisplaySettingsDto", this, 1).apply {
            addElement("imageAspectRatio", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer)
    }

    override fun deserialize(decoder: Decoder): DisplaySettings {
        val dec = decoder.beginStructure(descriptor)
        var imageAspectRatio: String? = null
        var index: Int
        var decoding: Boolean = true
        // In sequential mode the single element is read directly at index 0.
        if (dec.decodeSequentially()) {
            imageAspectRatio = dec.decodeStringElement(descriptor, 0)
        } else {
            // Loops until decodeElementIndex returns -1. A repeated key keeps the last value, and
            // any index other than 0 throws UnknownFieldException.
            while (decoding) {
                index = dec.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> {
                        decoding = false
                    }
                    0 -> {
                        imageAspectRatio = dec.decodeStringElement(descriptor, 0)
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // endStructure runs before the presence check, so the decoder has finished the structure
        // even when the check then throws.
        dec.endStructure(descriptor)
        // A missing imageAspectRatio throws a SerializationException here.
        if (imageAspectRatio == null) {
            throw SerializationException("Field 'imageAspectRatio' is required, but it was missing")
        }
        return DisplaySettings(imageAspectRatio)
    }

    override fun serialize(encoder: Encoder, value: DisplaySettings) {
        val enc: CompositeEncoder = encoder.beginStructure(descriptor)
        // The string is written unconditionally, so the encoded form always contains the one
        // element the decoder insists on.
        enc.encodeStringElement(descriptor, 0, value.imageAspectRatio)
        enc.endStructure(descriptor)
    }
}
