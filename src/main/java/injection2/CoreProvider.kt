/*
 * Builds one object per get call, picked by type, from what the wrapped provider yields. Type 0
 * gives the app id from MessagingSettings and type 1 an EventDispatcher that also needs source.
 * Type 2 gives analytics storage on a single-task dispatcher, and any other type gives a File
 * under the context's cache directory.
 */
package injection2

import android.content.Context
import app.config.ConfigLambda
import app.events.EventDispatcher
import com.bumptech.glide.d_2
import inject.Provider
import instance.ValueProvider
import java.io.File
import json.buildJsonConfig
import messaging.MessagingSettings
import persistence.Storage
import zendesk.conversationkit.android.c_2

/**
 * Module that provides generic components.
 *
 */
internal class CoreProvider(
    val source: Any,
    val provider: Provider,
    val type: Int,
) : Provider {

    /**
     * Takes provider first and source second, then hands both to the primary constructor under the
     * same names.
     */
    constructor(provider: Provider, source: Provider, type: Int) : this(source as Any, provider, type)

    override fun get(): Any {
        when (type) {
            0 -> {
                val messagingSettings = provider.get() as MessagingSettings
                return messagingSettings.appId
            }

            1 -> {
                val eventHandler = provider.get() as Function1<*, *>
                val conversationKit = (source as ValueProvider).instance as c_2
                return EventDispatcher(
                    eventHandler,
                    conversationKit,
                )
            }

            2 -> {
                val storage = provider.get() as Storage
                val dispatcher = gg.e_2.a.limitedParallelism(1)
                d_2.e(dispatcher)
                val jsonFormat2 = buildJsonConfig(ConfigLambda(23))
                return zendesk.analyticskit.android.internal.storage.e_2(
                    storage,
                    dispatcher,
                    jsonFormat2,
                )
            }

            else -> {
                val context = provider.get() as Context
                // Constructing the File only names the path and creates nothing on disk.
                return File(
                    context.cacheDir,
                    "zendesk.android",
                )
            }
        }
    }
}
