/*
 * Maps an integer selector to a freshly built object: mostly kotlinx serializers for lists and
 * maps of DTOs, plus one configured OkHttpClient. The selector is fixed at construction and invoke
 * returns Any, so callers must cast the result to the type that matches the selector they passed.
 * Several selectors yield equal serializers, and any value outside 0 to 28 falls back to a
 * list-of-strings serializer.
 */
package settings.model

import app.serialization.ConversationType2
import conversation.rest.model.AppUserDtoSerializer
import conversation.rest.model.ClientDtoSerializers
import conversation.rest.model.ConversationDtoSerializer
import conversation.rest.model.Intent2
import conversation.rest.model.MessageDtoSerializer
import conversation.rest.model.ParticipantDtoSerializer
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import network.ClientInterceptor
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

@OptIn(ExperimentalSerializationApi::class)
class SettingsFactory(private val selector: Int) : () -> Any {
   override fun invoke(): Any {
      return when (selector) {
         0 -> ListSerializer(ChannelIntegrationSerializer)
         1 -> {
            // Selector 1 builds a new OkHttpClient on every call rather than reusing one.
            val builder: OkHttpClient.Builder = OkHttpClient.Builder()
            builder.connectTimeout(60L, TimeUnit.SECONDS)
            builder.readTimeout(60L, TimeUnit.SECONDS)
            builder.writeTimeout(60L, TimeUnit.SECONDS)
            // All three timeouts are 60 seconds, and ClientInterceptor is registered as an
            // application interceptor, not a network interceptor.
            builder.addInterceptor(ClientInterceptor())
            builder.build()
         }
         2 -> pg.d0_2.b_3
         3 -> pg.w.b_3
         4 -> pg.t.b_3
         5 -> pg.a0_2.b
         6 -> pg.g_2.b
         7 -> ListSerializer(ClientDtoSerializers)
         8 -> ListSerializer(ClientDtoSerializers)
         // The map values use a contextual serializer with no fallback, so the serializers module
         // of the encoder or decoder must register one for Any, or serialization fails at runtime.
         9 -> MapSerializer(String.serializer(), ContextualSerializer(Any::class, null, emptyArray()))
         10 -> MapSerializer(String.serializer(), ContextualSerializer(Any::class, null, emptyArray()))
         11 -> Intent2.serializer()
         12 -> ListSerializer(MessageDtoSerializer)
         13 -> ListSerializer(ConversationDtoSerializer)
         14 -> MapSerializer(String.serializer(), AppUserDtoSerializer)
         15 -> ListSerializer(String.serializer())
         16 -> ListSerializer(ParticipantDtoSerializer)
         17 -> ListSerializer(MessageDtoSerializer)
         18 -> MapSerializer(String.serializer(), ContextualSerializer(Any::class, null, emptyArray()))
         19 -> ListSerializer(MessageDtoSerializer)
         20 -> MapSerializer(String.serializer(), AppUserDtoSerializer)
         21 -> ListSerializer(ConversationDtoSerializer)
         22 -> MapSerializer(String.serializer(), AppUserDtoSerializer)
         23 -> ConversationType2.serializer()
         24 -> Intent2.serializer()
         25 -> ListSerializer(MessageDtoSerializer)
         26 -> MapSerializer(String.serializer(), ContextualSerializer(Any::class, null, emptyArray()))
         27 -> Intent2.createSerializer()
         28 -> MapSerializer(String.serializer(), ContextualSerializer(Any::class, null, emptyArray()))
         else -> ListSerializer(String.serializer())
      }
   }
}
