/*
 * Reads and writes SunCoConfigDto as a five-element structure: app, baseUrl, integration,
 * restRetryPolicy and integrations, all marked required in the descriptor. The first four elements
 * use fixed serializer objects. The integrations list takes its serializer from
 * SunCoConfigDto.lazyChildSerializers at index 4, the same entry in childSerializers, deserialize
 * and serialize. Decoding fills five locals and a bit mask recording which were read, then passes
 * both to the SunCoConfigDto constructor; encoding writes every field in index order.
 */
package settings.model

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
public object SunCoConfigDtoSerializer : GeneratedSerializer<SunCoConfigDto> {
   override val descriptor: SerialDescriptor

   init {
      // Element order here fixes the indexes 0 to 4 used by every method below, so adding or
      // reordering an element means updating all of them together.
      val generatedDescriptor: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("zendesk.android.settings.internal.model.SunCoConfigDto", this, 5)
      generatedDescriptor.addElement("app", false)
      generatedDescriptor.addElement("baseUrl", false)
      generatedDescriptor.addElement("integration", false)
      generatedDescriptor.addElement("restRetryPolicy", false)
      generatedDescriptor.addElement("integrations", false)
      descriptor = generatedDescriptor
   }

   public override fun childSerializers(): Array<KSerializer<*>> {
      // Only index 4 of the lazy array is read here.
      val lazySerializers = SunCoConfigDto.lazyChildSerializers
      return arrayOf<KSerializer<*>>(
         AppDtoSerializer,
         BaseUrlSerializer,
         TranscodeResult,
         RestRetryPolicyDtoSerializer,
         lazySerializers[4].value
      )
   }

   @Suppress("UNCHECKED_CAST")
   public override fun deserialize(decoder: Decoder): SunCoConfigDto {
      val serialDescriptor: SerialDescriptor = descriptor
      val composite: CompositeDecoder = decoder.beginStructure(serialDescriptor)
      val lazySerializers = SunCoConfigDto.lazyChildSerializers
      var mask: Int
      var app: AppDto? = null
      var baseUrl: SelectFieldStateCopier? = null
      var integration: FlutterError? = null
      var restRetryPolicy: RestRetryPolicyDto? = null
      var integrations: List<Interceptor2>? = null
      // When the format guarantees in-order elements, each field is read once and mask is 31, that
      // is 1+2+4+8+16.
      if (composite.decodeSequentially()) {
         app = composite.decodeSerializableElement(serialDescriptor, 0, AppDtoSerializer, null)
         baseUrl = composite.decodeSerializableElement(serialDescriptor, 1, BaseUrlSerializer, null)
         integration = composite.decodeSerializableElement(serialDescriptor, 2, TranscodeResult, null)
         restRetryPolicy = composite.decodeSerializableElement(serialDescriptor, 3, RestRetryPolicyDtoSerializer, null)
         // The cast checks only the strategy type, not the list's element type, because generics
         // are erased at runtime.
         integrations = composite.decodeSerializableElement(serialDescriptor, 4, lazySerializers[4].value as DeserializationStrategy<List<Interceptor2>>, null)
         mask = 31
      } else {
         var decoding = true
         mask = 0
         while (decoding) {
            // An index outside 0 to 4, other than DECODE_DONE, throws UnknownFieldException.
            when (val index: Int = composite.decodeElementIndex(serialDescriptor)) {
               CompositeDecoder.DECODE_DONE -> decoding = false
               0 -> {
                  // Each element passes its value read so far as the previous value and sets its
                  // own bit: app 1, baseUrl 2, integration 4, restRetryPolicy 8, integrations 16.
                  app = composite.decodeSerializableElement(serialDescriptor, 0, AppDtoSerializer, app)
                  mask = mask or 1
               }
               1 -> {
                  baseUrl = composite.decodeSerializableElement(serialDescriptor, 1, BaseUrlSerializer, baseUrl)
                  mask = mask or 2
               }
               2 -> {
                  integration = composite.decodeSerializableElement(serialDescriptor, 2, TranscodeResult, integration)
                  mask = mask or 4
               }
               3 -> {
                  restRetryPolicy = composite.decodeSerializableElement(serialDescriptor, 3, RestRetryPolicyDtoSerializer, restRetryPolicy)
                  mask = mask or 8
               }
               4 -> {
                  integrations = composite.decodeSerializableElement(serialDescriptor, 4, lazySerializers[4].value as DeserializationStrategy<List<Interceptor2>>, integrations)
                  mask = mask or 16
               }
               else -> throw UnknownFieldException(index)
            }
         }
      }

      composite.endStructure(serialDescriptor)
      // A payload missing only integrations reaches here with mask 15 and integrations still null.
      return SunCoConfigDto(mask, app, baseUrl, integration, restRetryPolicy, integrations)
   }

   @Suppress("UNCHECKED_CAST")
   public override fun serialize(encoder: Encoder, value: SunCoConfigDto) {
      val serialDescriptor: SerialDescriptor = descriptor
      val composite: CompositeEncoder = encoder.beginStructure(serialDescriptor)
      val lazySerializers = SunCoConfigDto.lazyChildSerializers
      // All five elements are written unconditionally, with no shouldEncodeElementDefault check,
      // matching their required flags.
      composite.encodeSerializableElement(serialDescriptor, 0, AppDtoSerializer, value.app)
      composite.encodeSerializableElement(serialDescriptor, 1, BaseUrlSerializer, value.baseUrl)
      composite.encodeSerializableElement(serialDescriptor, 2, TranscodeResult, value.integration)
      composite.encodeSerializableElement(serialDescriptor, 3, RestRetryPolicyDtoSerializer, value.restRetryPolicy)
      composite.encodeSerializableElement(serialDescriptor, 4, lazySerializers[4].value as SerializationStrategy<List<Interceptor2>>, value.integrations)
      composite.endStructure(serialDescriptor)
   }
}
