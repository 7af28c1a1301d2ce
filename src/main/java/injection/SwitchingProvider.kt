/*
 * Serves many dependency bindings through one Provider2 class: get() switches on the id fixed at
 * construction and returns the object for it, usually by casting delegate to an upstream provider
 * or module and wrapping what that yields. get() keeps no cache of its own, so each call repeats
 * the work for its id. Id 4 returns the delegate itself, and the companion create() builds exactly
 * that kind of provider around a non-null instance.
 */
package injection

import analytics.AnalyticsClient
import app.lifecycle.LifecycleModule
import app.storage.SerializedStorageType
import injection2.ServiceModule
import kotlinx.coroutines.u0_2
import loader.DispatcherLoader
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import provider.Provider2
import sdk.providers.DispatcherProvider
import sdk.providers.ServiceProvider
import unnamed.StartupSupplier
import zendesk.analyticskit.android.internal.storage.f_2
import zendesk.guidekit.android.internal.data.n
import zendesk.messaging.android.internal.conversationslistscreen.conversation.cache.h_2

/**
 * Provider that creates one of several dependencies, selected by [switchId].
 */
class SwitchingProvider<T>(val delegate: Any?, val switchId: Int) : Provider2<T> {

    // The first argument is not kept; the given provider becomes the delegate.
    constructor(component: Any?, provider: Provider2<*>, switchId: Int) : this(provider, switchId)

    /**
     * T is erased, so the final cast checks nothing here; an id that does not match the requested
     * type fails later with ClassCastException where the caller uses the value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
        return when (switchId) {
            0 -> {
                // The cast throws unless delegate is a LifecycleModule; the supplier is built from
                // the constant alone.
                delegate as LifecycleModule
                StartupSupplier(28)
            }
            // Ids 1, 3 and 5 build the same wrapper from a ServiceProvider delegate but each casts
            // its value to a different class, so each id needs the provider that yields that
            // class.
            1 -> SerializedStorageType((delegate as ServiceProvider).get() as h_2)
            2 -> AnalyticsClient(
                (delegate as zendesk.analyticskit.android.internal.data.h_2).get()
                    as zendesk.analyticskit.android.internal.data.g_2
            )
            3 -> SerializedStorageType(
                (delegate as ServiceProvider).get()
                    as zendesk.messaging.android.internal.conversationscreen.cache.e_2
            )
            // Returns the delegate unchanged, so every call hands back the same instance; create()
            // uses this id.
            4 -> delegate
            5 -> SerializedStorageType((delegate as ServiceProvider).get() as f_2)
            6 -> {
                (delegate as DispatcherProvider).helper
                u0_2.a
                // The dispatcher comes from DispatcherLoader, not the delegate; the same value
                // goes to both calls below, and only the last one's result is returned.
                val dispatcher = DispatcherLoader.dispatcher
                com.bumptech.glide.d_2.e(dispatcher)
                zendesk.android.events.internal.b_2(dispatcher)
            }
            7 -> zendesk.guidekit.android.internal.d_2((delegate as ServiceModule).get() as n)
            else -> {
                val headerFactory = (delegate as zendesk.analyticskit.android.internal.di.j_2).get()
                    as zendesk.messaging.android.internal.rest.g_2
                val builder = OkHttpClient.Builder()
                // Six header names are paired with value objects; only Accept-Language is built
                // from the header factory, the rest from fixed arguments.
                val headers = setOf(
                    Pair("Accept", zendesk.messaging.android.internal.rest.a_2(1, null)),
                    Pair("Content-Type", zendesk.messaging.android.internal.rest.b_2(1, null)),
                    Pair("Accept-Language", zendesk.messaging.android.internal.rest.c_2(headerFactory, null)),
                    Pair("User-Agent", zendesk.messaging.android.internal.rest.d_2(1, null)),
                    Pair("X-Zendesk-Client", zendesk.messaging.android.internal.rest.e_2(1, null)),
                    Pair("X-Zendesk-Client-Version", zendesk.messaging.android.internal.rest.f_2(1, null)),
                )
                // The header interceptor comes first in the array, and the loop passes the
                // interceptors to the builder in array order.
                val interceptors = arrayOf<Interceptor>(zendesk.okhttp.b_2(headers), headerFactory.b)
                for (interceptor in interceptors) {
                    builder.a(interceptor)
                }
                // A new client is built on every get() with this id; nothing here reuses an
                // earlier one.
                builder.build()
            }
        } as T
    }

    companion object {
        /**
         * Rejects null at once with a NullPointerException carrying a message, then wraps the
         * instance under id 4, whose get() returns it as is.
         */
        @JvmStatic
        fun create(instance: Any?): SwitchingProvider<Any?> {
            if (instance == null) {
                throw NullPointerException("instance cannot be null")
            }
            return SwitchingProvider(instance, 4)
        }
    }
}
