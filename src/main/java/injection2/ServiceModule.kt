/*
 * Builds one of three objects per get call, picked by type, from four positional providers whose
 * field names fit only type 0. Type 0 assembles a whole analytics provider graph from a context,
 * base URL, messaging settings and a scope, then returns the AnalyticsClient it yields. Type 1
 * passes storage, locale, dispatchers and a scope to n. Any other type passes a context, locale
 * source, resources and a 24-hour flag to b_2. Nothing is kept between calls, so each type 0 call
 * builds a new graph.
 */
package injection2

import analytics.AnalyticsClient
import android.content.Context
import app.clientinfo.AnalyticsSettings
import binding.BindingProvider
import binding.Component
import com.bumptech.glide.d_2
import factory.ModuleProvider
import guide.GuideLocale
import guide.GuideStorage
import inject.CachingProvider
import inject.Provider
import instance.ValueProvider
import kotlinx.coroutines.e0_2
import messaging.MessagingSettings
import org.slf4j.helpers.e_2
import sdk.providers.DispatcherProvider
import sdk.providers.ServiceProvider
import threading.AppDispatchers
import wiring.AnalyticsModule
import zendesk.analyticskit.android.internal.data.h_2
import zendesk.analyticskit.android.internal.di.i_2
import zendesk.analyticskit.android.internal.di.j_2
import zendesk.guidekit.android.internal.data.f_2
import zendesk.guidekit.android.internal.data.n

/**
 * Module with components for providing services.
 *
 */
internal class ServiceModule(
    val contextProvider: Provider,
    val baseUrlProvider: Provider,
    val scopeProvider: Provider,
    val settingsProvider: Provider,
    val type: Int,
) : Provider {

    /**
     * Always selects type 0, and takes settings before scope, reordering them for the primary
     * constructor.
     */
    constructor(
        module: org.slf4j.helpers.f_2,
        contextProvider: ValueProvider,
        baseUrlProvider: ValueProvider,
        settingsProvider: ValueProvider,
        scopeProvider: ValueProvider,
    ) : this(contextProvider, baseUrlProvider, scopeProvider, settingsProvider, 0)

    /**
     * Each cast throws ClassCastException when a provider yields another type, and the
     * ValueProvider and ModuleProvider casts need those exact classes, so the providers must fit
     * the chosen type's layout.
     */
    override fun get(): Any {
        return when (type) {
            0 -> {
                val context = contextProvider.get() as Context
                val baseUrl = baseUrlProvider.get() as String
                val messagingSettings = settingsProvider.get() as MessagingSettings
                val coroutineScope = (scopeProvider as ValueProvider).instance as e0_2
                // This single settings value feeds the settings module, store and factory
                // providers below.
                val analyticsSettings = AnalyticsSettings(baseUrl, messagingSettings.appId)
                val analyticsCache = AnalyticsModule()
                val module = i_2()
                val logSink = e_2(26)
                val analyticsSettingsProvider = ValueProvider.of(analyticsSettings)
                val settingsModuleProvider = CachingProvider.of(
                    zendesk.analyticskit.android.internal.di.b_2(
                        analyticsCache,
                        analyticsSettingsProvider,
                        0,
                    ),
                )
                // ServiceProvider type 3 yields an HttpLoggingInterceptor set to Level.NONE.
                val loggingInterceptorProvider = CachingProvider.of(
                    ServiceProvider(module, 3),
                )
                val contextInstanceProvider = ValueProvider.of(context)
                val contextBindingProvider = BindingProvider(contextInstanceProvider, 0)
                val contextBoundProvider = CachingProvider.of(
                    j_2(module, contextBindingProvider, 0),
                )
                val contextModuleProvider = CachingProvider.of(
                    zendesk.analyticskit.android.internal.di.b_2(
                        module,
                        contextInstanceProvider,
                        1,
                    ),
                )
                // The client combines the interceptor with both context-derived providers, and the
                // API provider below then combines settings, client and converter factory, so
                // these are built in this order.
                val clientProvider = CachingProvider.of(
                    ModuleProvider(
                        module,
                        loggingInterceptorProvider,
                        contextBoundProvider,
                        contextModuleProvider,
                        3,
                    ),
                )
                // ServiceProvider type 2 yields a JSON converter factory for application/json.
                val converterFactoryProvider = CachingProvider.of(
                    ServiceProvider(module, 2),
                )
                val apiProvider = CachingProvider.of(
                    ModuleProvider(
                        module,
                        settingsModuleProvider,
                        clientProvider,
                        converterFactoryProvider,
                        4,
                    ),
                )
                val analyticsApiProvider = CachingProvider.of(
                    BindingProvider(module, apiProvider, 6),
                )
                // ServiceProvider type 4 yields analytics storage on a JSON config from
                // ConfigLambda(23), and is not wrapped in CachingProvider here.
                val jsonStorageProvider = ServiceProvider(4)
                val storageModuleProvider = CachingProvider.of(
                    ValueProvider(analyticsCache, jsonStorageProvider, 5),
                )
                val storeProvider = CachingProvider.of(
                    zendesk.analyticskit.android.internal.di.a_2(
                        analyticsCache,
                        analyticsSettingsProvider,
                        storageModuleProvider,
                        contextInstanceProvider,
                    ),
                )
                // DispatcherProvider type 1 returns a dispatcher limited to one task at a time.
                val serialDispatcherProvider = DispatcherProvider(logSink, 1)
                // CoreProvider type 2 builds analytics storage from a Storage with its own
                // single-task dispatcher and JSON config.
                val analyticsStorageProvider = CoreProvider(storeProvider, serialDispatcherProvider, 2)
                val coroutineScopeProvider = ValueProvider.of(coroutineScope)
                // ServiceProvider type 1 returns the same base dispatcher without the one-task
                // limit.
                val ioDispatcherProvider = ServiceProvider(logSink, 1)
                val analyticsFactory = h_2(
                    analyticsSettingsProvider,
                    analyticsApiProvider,
                    analyticsStorageProvider,
                    coroutineScopeProvider,
                    ioDispatcherProvider,
                )
                // The cast throws if CachingProvider.of returns another Provider type, and the
                // result must be an AnalyticsClient.
                val zendeskApi =
                    (CachingProvider.of(ValueProvider(analyticsFactory, 2)) as CachingProvider).get() as AnalyticsClient
                d_2.e(zendeskApi)
                zendeskApi
            }

            1 -> {
                // For type 1 the fields are reused by position: contextProvider gives storage,
                // baseUrlProvider the locale, scopeProvider the dispatchers and settingsProvider
                // the scope.
                val currentStorage = contextProvider.get() as GuideStorage
                val locale = baseUrlProvider.get() as GuideLocale
                val jsonConfig = zendesk.guidekit.android.internal.data.c_2()
                val schedulers = f_2()
                val dispatchers = (scopeProvider as ValueProvider).instance as AppDispatchers
                val coroutineScope = (settingsProvider as ValueProvider).instance as e0_2
                n(currentStorage, locale, jsonConfig, schedulers, dispatchers, coroutineScope)
            }

            else -> {
                // For any other type, scopeProvider must be a ModuleProvider and settingsProvider
                // must yield the Boolean 24-hour flag.
                val context = contextProvider.get() as Context
                val localeSource = baseUrlProvider.get() as Component
                val resources = (scopeProvider as ModuleProvider).get()
                    as zendesk.messaging.android.internal.conversationslistscreen.conversation.f_2
                val is24hFormat = settingsProvider.get() as Boolean
                zendesk.messaging.android.internal.b_2(
                    context,
                    localeSource,
                    resources,
                    is24hFormat,
                )
            }
        }
    }
}
