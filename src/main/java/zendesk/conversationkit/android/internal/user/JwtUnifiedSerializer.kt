/*
 * Hand-written kotlinx.serialization serializer for Jwt.Unified that maps the two JSON fields
 * external_id and exp onto userId and timestamp. The descriptor fixes the element order, and
 * childSerializers, deserialize and serialize all use the same indices: 0 for the id and 1 for the
 * expiry. Decoding records each element it reads as a bit in a mask and rejects input where either
 * bit is unset.
 */
package zendesk.conversationkit.android.internal.user

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object JwtUnifiedSerializer : GeneratedSerializer<Jwt.Unified> {

  /**
   * Both elements are registered as non-optional, so exp must be present even though its value may
   * be null.
   */
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor(
      "zendesk.conversationkit.android.internal.user.Jwt.Unified",
      this,
      2
    ).apply {
      addElement(
        "external_id",
        false
      )
      addElement(
        "exp",
        false
      )
    }

  /**
   * Order must match the descriptor indices: a non-null String at 0 and a nullable Long at 1.
   */
  override fun childSerializers(): Array<KSerializer<*>> =
    arrayOf(String.serializer(), Long.serializer().nullable)

  override fun deserialize(decoder: Decoder): Jwt.Unified {
    val composite = decoder.beginStructure(descriptor)
    var userId: String? = null
    var timestamp: Long? = null
    // Bit mask of decoded elements: 1 means external_id was read, 2 means exp was read.
    var seen = 0
    // Sequential decoding reads every element in index order, so both bits are set at once.
    if (composite.decodeSequentially()) {
      userId = composite.decodeStringElement(descriptor, 0)
      timestamp = composite.decodeNullableSerializableElement(descriptor, 1, Long.serializer(), null)
      seen = 3
    } else {
      while (true) {
        when (val index = composite.decodeElementIndex(descriptor)) {
          0 -> {
            userId = composite.decodeStringElement(descriptor, index)
            seen = seen or 1
          }
          1 -> {
            // The current timestamp is passed as the previous value in case the same key appears
            // twice.
            timestamp = composite.decodeNullableSerializableElement(descriptor, index, Long.serializer(), timestamp)
            seen = seen or 2
          }
          CompositeDecoder.DECODE_DONE -> break
          else -> throw UnknownFieldException(index)
        }
      }
    }
    composite.endStructure(descriptor)
    // Both elements are required
    if ((seen and 3) != 3) throwMissingFieldException(seen, 3, descriptor)
    // Reaching here means bit 1 was set, which only happens after userId has been assigned from
    // decodeStringElement.
    return Jwt.Unified(userId!!, timestamp)
  }

  /**
   * The null timestamp is written as an explicit null, because the element is not optional.
   */
  override fun serialize(encoder: Encoder, value: Jwt.Unified) = encoder.encodeStructure(descriptor) {
    encodeStringElement(descriptor, 0, value.userId)
    encodeNullableSerializableElement(descriptor, 1, Long.serializer(), value.timestamp)
  }
}
