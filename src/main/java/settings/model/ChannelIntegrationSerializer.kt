/*
 * Converts Interceptor2 values to and from a two-element structure: an optional, nullable string
 * under "_id" and a required string under "type". The descriptor is built once in init and shared
 * by childSerializers, deserialize and serialize, so their element indexes 0 and 1 must stay in
 * step with it. Decoding collects the fields into locals, along with a bit mask of which ones were
 * read, then hands all three to the Interceptor2 constructor. Encoding writes them back in index
 * order.
 */
package settings.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
public object ChannelIntegrationSerializer : GeneratedSerializer<Interceptor2> {
   override val descriptor: SerialDescriptor

   init {
      val generatedDescriptor: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("zendesk.android.settings.internal.model.ChannelIntegration", this, 2)
      // The true flag marks _id as optional, which is what lets serialize omit it below.
      generatedDescriptor.addElement("_id", true)
      generatedDescriptor.addElement("type", false)
      descriptor = generatedDescriptor
   }

   public override fun childSerializers(): Array<KSerializer<*>> {
      val stringSerializer: KSerializer<String> = String.serializer()
      // The order matches the descriptor indexes: a nullable string for _id, then a plain string
      // for type.
      return arrayOf<KSerializer<*>>(stringSerializer.nullable, stringSerializer)
   }

   public override fun deserialize(decoder: Decoder): Interceptor2 {
      val serialDescriptor: SerialDescriptor = descriptor
      val composite: CompositeDecoder = decoder.beginStructure(serialDescriptor)
      var mask: Int
      var id: String? = null
      var type: String? = null
      // Formats that promise every element in index order skip the index loop, so both bits are
      // set at once as 3.
      if (composite.decodeSequentially()) {
         id = composite.decodeNullableSerializableElement(serialDescriptor, 0, String.serializer(), null)
         type = composite.decodeStringElement(serialDescriptor, 1)
         mask = 3
      } else {
         var decoding = true
         mask = 0
         while (decoding) {
            // Any index other than 0, 1 or DECODE_DONE throws UnknownFieldException.
            when (val index: Int = composite.decodeElementIndex(serialDescriptor)) {
               CompositeDecoder.DECODE_DONE -> decoding = false
               0 -> {
                  id = composite.decodeNullableSerializableElement(serialDescriptor, 0, String.serializer(), id)
                  // Bit 1 marks _id as read and bit 2 marks type, so a payload carrying only type
                  // ends with mask 2.
                  mask = mask or 1
               }
               1 -> {
                  type = composite.decodeStringElement(serialDescriptor, 1)
                  mask = mask or 2
               }
               else -> throw UnknownFieldException(index)
            }
         }
      }

      composite.endStructure(serialDescriptor)
      return Interceptor2(mask, id, type)
   }

   public override fun serialize(encoder: Encoder, value: Interceptor2) {
      val serialDescriptor: SerialDescriptor = descriptor
      val composite: CompositeEncoder = encoder.beginStructure(serialDescriptor)
      // Unless the format forces defaults to be encoded, a null id is left out of the output
      // entirely, while any non-null id is written.
      if (composite.shouldEncodeElementDefault(serialDescriptor, 0) || value.id != null) {
         composite.encodeNullableSerializableElement(serialDescriptor, 0, String.serializer(), value.id)
      }

      composite.encodeStringElement(serialDescriptor, 1, value.type)
      composite.endStructure(serialDescriptor)
   }
}
