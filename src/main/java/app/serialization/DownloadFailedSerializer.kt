/*
 * Hand-written kotlinx serializer for DownloadFailedEvent with two elements, statusType and id.
 * Decoding fills locals plus a bitmask of which elements were seen, then passes all three to the
 * event's constructor. Encoding hands the value to FailableMessageContent.writeSelf, then writes
 * id only when it is not the default.
 */
package app.serialization

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object DownloadFailedSerializer : GeneratedSerializer<DownloadFailedEvent> {
  /**
   * The descriptor marks statusType required and id optional, so input may leave id out.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("download_failed", this, 2).apply {
    addElement("statusType", false)
    addElement("id", true)
  }

  /**
   * The order must match the descriptor indices: statusType's serializer comes lazily from
   * DownloadFailedEvent, and id uses the plain String serializer.
   */
  override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf(
          DownloadFailedEvent.childSerializers[0].value,
          String.serializer()
      )

  override fun deserialize(decoder: Decoder): DownloadFailedEvent {
    val descriptor = this.descriptor
    val composite0 = decoder.beginStructure(descriptor)
    var `local$statusType`: MessageStatusType? = null
    var `local$id`: String? = null
    var index = 0
    val serializers = DownloadFailedEvent.childSerializers
    // In sequential mode the format supplies every element in index order, so both are read
    // directly and the mask is set to 3, meaning both bits are present.
    if (composite0.decodeSequentially()) {
      `local$statusType` = composite0.decodeSerializableElement(
          descriptor, 0, serializers[0].value, null) as MessageStatusType?
      `local$id` = composite0.decodeStringElement(descriptor, 1)
      index = 3
    } else {
      var loop0 = true
      while (loop0) {
        // Otherwise keys may arrive in any order; bit 1 marks statusType and bit 2 marks id, so
        // input holding only id yields a mask of 2.
        val index0 = composite0.decodeElementIndex(descriptor)
        when(index0) {
          CompositeDecoder.DECODE_DONE -> loop0 = false
          0 -> {
            `local$statusType` = composite0.decodeSerializableElement(
                descriptor, 0, serializers[0].value, `local$statusType`) as MessageStatusType?
            index = index or 1
          }
          1 -> {
            `local$id` = composite0.decodeStringElement(descriptor, 1)
            index = index or 2
          }
          else -> throw UnknownFieldException(index0)
        }
      }
    }
    composite0.endStructure(descriptor)
    return DownloadFailedEvent(index, `local$statusType`, `local$id`)
  }

  override fun serialize(encoder: Encoder, `value`: DownloadFailedEvent) {
    val descriptor = this.descriptor
    val output0 = encoder.beginStructure(descriptor)
    FailableMessageContent.writeSelf(`value`, output0, descriptor)
    // The id is only written when it differs from its default value
    if (output0.shouldEncodeElementDefault(descriptor, 1) || `value`.id !=
        "DOWNLOAD_FAILED") {
      output0.encodeStringElement(descriptor, 1, `value`.id)
    }
    output0.endStructure(descriptor)
  }
}
