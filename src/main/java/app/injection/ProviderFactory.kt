/*
 * A Provider2 that builds one kind of object per get() call, chosen by caseIndex, from the values
 * of three other providers. Every branch calls get() on all three providers and casts each result
 * to the type that branch needs, so the providers must be wired in the order and with the types
 * that caseIndex expects. Nothing is cached: each get() resolves the dependencies again and
 * constructs a new instance, whether a component, a storage, an OkHttp client or a Retrofit
 * instance.
 */
package app.injection

import android.content.Context
import app.bridge.ComponentConfig
import app.di.Provider2
import app.json.JsonDefault
import app.messaging.ConversationListDependency
import app.messaging.MessagingSettings
import app.storage.StorageType
import factories.StorageFactory
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.e0_2
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Converter
import retrofit2.Retrofit
import zendesk.android.internal.frontendevents.c_2
import zendesk.messaging.android.internal.conversationslistscreen.conversation.f_2

/**
 * caseIndex is fixed at construction; a provider whose value has the wrong type for the chosen
 * case only fails, with a ClassCastException, when get() runs.
 */
class ProviderFactory(
    val first: Provider2<*>,
    val second: Provider2<*>,
    val third: Provider2<*>,
    val caseIndex: Int,
) : Provider2<Any?> {

    // The module argument is ignored.
    constructor(
        module: Any?,
        first: Provider2<*>,
        second: Provider2<*>,
        third: Provider2<*>,
        caseIndex: Int,
    ) : this(first, second, third, caseIndex)

    override fun get(): Any? {
        // Any caseIndex outside 0 to 10, negative ones included, falls to the else branch, which
        // builds a Retrofit instance the same way as cases 4 and 9.
        return when (caseIndex) {
            0 -> {
                // The dependencies are resolved but not passed on.
                first.get() as c_2
                second.get() as CoroutineDispatcher
                third.get() as zendesk.android.internal.proactivemessaging.b_2
                FrontendEventsComponent()
            }
            // The storage key comes from the MessagingSettings value rather than from a plain
            // String provider as in case 2.
            1 -> StorageFactory.create(
                "zendesk.messaging.android.internal.conversationslistscreen",
                first.get() as Context,
                second.get() as StorageType,
                (third.get() as MessagingSettings).storageKey
            )
            2 -> StorageFactory.create(
                "zendesk.messaging.android",
                first.get() as Context,
                second.get() as StorageType,
                third.get() as String
            )
            3 -> OkHttpClient(OkHttpClient.Builder().apply {
                a(first.get() as HttpLoggingInterceptor)
                a(second.get() as zendesk.okhttp.b_2)
                // The disk cache lives in the directory supplied by the third provider and is
                // capped at 20971520 bytes, that is 20 × 1024 × 1024, or 20 MiB.
                k = Cache(third.get() as File, 20971520L)
            })
            4 -> Retrofit.Builder().apply {
                baseUrl(first.get() as String)
                client(second.get() as OkHttpClient)
                addConverterFactory(third.get() as Converter.Factory)
            }.build()
            5 -> zendesk.android.internal.frontendevents.analyticsevents.b_2(
                first.get() as c_2,
                second.get() as e0_2,
                third.get() as zendesk.conversationkit.android.c_2
            )
            6 -> Retrofit.Builder().apply {
                // Unlike cases 4 and 9, the base URL is read from the ComponentConfig's baseUrl
                // instead of coming straight from a String provider.
                val config = first.get() as ComponentConfig
                baseUrl(config.baseUrl)
                client(second.get() as OkHttpClient)
                addConverterFactory(third.get() as Converter.Factory)
            }.build()
            7 -> zendesk.android.settings.internal.e_2(
                first.get() as zendesk.android.settings.internal.a_2,
                second.get() as JsonDefault,
                third.get() as ComponentConfig
            )
            8 -> OkHttpClient(OkHttpClient.Builder().apply {
                a(first.get() as HttpLoggingInterceptor)
                a(second.get() as zendesk.okhttp.b_2)
                k = Cache(third.get() as File, 20971520L)
            })
            9 -> Retrofit.Builder().apply {
                baseUrl(first.get() as String)
                client(second.get() as OkHttpClient)
                addConverterFactory(third.get() as Converter.Factory)
            }.build()
            10 -> f_2(
                first.get() as Context,
                second.get() as ConversationListDependency,
                third.get() as Boolean
            )
            else -> Retrofit.Builder().apply {
                baseUrl(first.get() as String)
                client(second.get() as OkHttpClient)
                addConverterFactory(third.get() as Converter.Factory)
            }.build()
        }
    }
}
