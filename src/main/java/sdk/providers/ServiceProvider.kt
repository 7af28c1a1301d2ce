/*
 * Maps an integer type to one object per get call. Types 0 and 1 return the values u0_2.a and
 * e_2.a, types 3 and 7 logging interceptors, and type 5 a JSON config. Types 4, 8, 9 and 10 give
 * objects from the analytics and messaging cache and storage packages, most built on a JSON
 * config. Types 2 and 6, and any type outside 0 to 10, all give the same JSON converter factory
 * setup.
 */
package sdk.providers

import app.config.ConfigLambda
import com.bumptech.glide.d_2
import converter.jsonConverterFactory
import gg.e_2
import inject.Provider
import io.sentry.android.replay.capture.c_2
import json.buildJsonConfig
import kotlinx.coroutines.u0_2
import okhttp3.MediaType
import okhttp3.logging.HttpLoggingInterceptor
import zendesk.messaging.android.internal.conversationslistscreen.conversation.cache.h_2

/**
 * Component for providing services.
 *
 * The [type] selects which object [get] builds.
 */
internal class ServiceProvider(val type: Int) :
    Provider {

    constructor(module: Any?, type: Int) : this(type)

    override fun get(): Any {
        return when (type) {
            0 -> {
                // Types 0 and 1 return the referenced value rather than constructing one.
                val dispatcher = u0_2.a
                d_2.e(dispatcher)
                dispatcher
            }

            1 -> {
                val dispatcher = e_2.a
                d_2.e(dispatcher)
                dispatcher
            }

            2 -> {
                jsonConverterFactory(
                    buildJsonConfig(ConfigLambda(23)),
                    MediaType.Companion.a("application/json"),
                )
            }

            3 -> {
                // Types 3 and 7 differ only in the argument to c_2, and both pass Level.NONE, the
                // OkHttp level that logs nothing.
                HttpLoggingInterceptor(c_2(16)).apply {
                    c(HttpLoggingInterceptor.Level.NONE)
                    b()
                }
            }

            4 -> {
                val json = buildJsonConfig(ConfigLambda(23))
                zendesk.analyticskit.android.internal.storage.f_2(json)
            }

            5 -> {
                // Type 5 alone uses ConfigLambda(28), while every other JSON config here uses
                // ConfigLambda(23).
                return buildJsonConfig(ConfigLambda(28))
            }

            6 ->
                jsonConverterFactory(
                    buildJsonConfig(ConfigLambda(23)),
                    MediaType.Companion.a("application/json"),
                )

            7 -> {
                HttpLoggingInterceptor(
                    c_2(19),
                ).apply {
                    c(HttpLoggingInterceptor.Level.NONE)
                    b()
                }
            }

            8 -> {
                val json = buildJsonConfig(ConfigLambda(23))
                zendesk.messaging.android.internal.conversationscreen.cache.e_2(json)
            }

            9 -> {
                // Unlike types 4, 8 and 10, type 9 takes no JSON config.
                return zendesk.messaging.android.internal.conversationslistscreen.conversation.cache.a_2()
            }

            10 -> {
                val json = buildJsonConfig(ConfigLambda(23))
                h_2(json)
            }

            else -> {
                jsonConverterFactory(
                    buildJsonConfig(ConfigLambda(23)),
                    MediaType.Companion.a("application/json"),
                )
            }
        }
    }
}
