package zendesk.android

import analytics.AnalyticsClient
import analyticskit.AnalyticsKit
import app.connection.FrontendEvent
import app.connection.FrontendEventService
import app.events.EventDispatcher as EventSource
import android.content.Context
import clientinfo.AnalyticsSettings
import java.io.File
import localeprovider.LocaleProvider
import messagingsettings.MessagingSettings
import zendesk.analyticskit.android.internal.data.AnalyticsEventRepository
import zendesk.analyticskit.android.internal.data.AnalyticsService
import zendesk.analyticskit.android.internal.storage.AnalyticsStorage
import zendesk.messaging.android.internal.ConversationHandler
import zendesk.messaging.android.internal.NotificationHelper
import zendesk.messaging.android.internal.analytics.AnalyticsTracker
import handler.MainThreadHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import messaging.Messaging
import okhttp3.MediaType.Companion.toMediaType
import pageview.PageViewEvents
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import zendesk.android.events.internal.EventDispatcher
import zendesk.android.settings.internal.SettingsRestClient
import zendesk.android.settings.internal.SettingsRestService
import zendesk.conversationkit.android.ConversationKitImpl
import zendesk.conversationkit.android.ConversationKitInitializer
import zendesk.conversationkit.android.SessionToken

/**
 * The SDK's entry: [initialize] fetches the channel's settings and builds ConversationKit; the
 * instance then logs users in and out and opens [messaging]. Callbacks run on the main thread.
 */
class Zendesk internal constructor(
  val messaging: Messaging,
  internal val conversationKit: ConversationKitImpl,
  internal val core: ConversationSdkCore,
  internal val analyticsTracker: AnalyticsTracker,
) {

  fun loginUser(jwt: String, successCallback: SuccessCallback<Any?>, failureCallback: FailureCallback<Throwable>) {
    ConversationSdkCore.sharedScope.launch { AuthenticateWithJwt(core, jwt, failureCallback, successCallback)() }
  }

  fun logoutUser(successCallback: SuccessCallback<Any?>, failureCallback: FailureCallback<Throwable>) {
    ConversationSdkCore.sharedScope.launch { LogoutCoroutine(core, failureCallback, successCallback)() }
  }

  /** Hands the current user, or null before one exists. */
  fun getCurrentUser(successCallback: SuccessCallback<Any?>) {
    ConversationSdkCore.sharedScope.launch { FetchUserThenNotify(core, successCallback)() }
  }

  fun removeEventListener(listener: MainThreadHandler) = RemoveListenerCoroutine(core, listener)()

  companion object {
    /** Points the SDK at its server; the channel's settings are read from there. */
    const val BASE_URL_KEY = "zendesk_base_url"

    /** The initialized SDK, or null before [initialize] succeeded. */
    @JvmStatic
    var instance: Zendesk? = null
      internal set

    /**
     * Fetches the settings of [channelKey] from the server that the system property
     * [BASE_URL_KEY] names, builds ConversationKit from them and hands the instance.
     */
    @JvmStatic
    fun initialize(
      context: Context,
      channelKey: String,
      successCallback: SuccessCallback<Any?>,
      failureCallback: FailureCallback<Throwable>,
    ) {
      val app = context.applicationContext
      ConversationSdkCore.sharedScope.launch {
        val result = runCatching {
          val retrofit = Retrofit.Builder().baseUrl(System.getProperty(BASE_URL_KEY, "http://localhost/"))
            .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType())).build()
          val appRule = SettingsRestClient(retrofit.create(SettingsRestService::class.java)).fetchAppRule(channelKey)
          val conversationKit = ConversationKitInitializer(app).initialize(SessionToken(null), appRule, ConversationSdkCore.sharedScope)
          val analytics = AnalyticsEventRepository(AnalyticsSettings(1), retrofit.create(AnalyticsService::class.java),
            AnalyticsStorage(File(app.cacheDir, "zendesk.analyticskit.android/events.json"), Json), ConversationSdkCore.sharedScope, Dispatchers.IO)
          val analyticsTracker = AnalyticsTracker(AnalyticsKit(AnalyticsClient(analytics)), conversationKit,
            LocaleProvider(app), MessagingSettings(appRule.integrationId, appRule.app.multiConvoEnabled, true))
          val frontendEvents = retrofit.create(FrontendEventService::class.java)
          val eventSource = EventSource({ event ->
            ConversationSdkCore.sharedScope.launch { runCatching { frontendEvents.send(appRule.app.id, event as FrontendEvent) } }
          }, conversationKit)
          val conversationHandler = ConversationHandler(conversationKit, NotificationHelper(app, channelKey), eventSource, Dispatchers.IO)
          conversationHandler.init(ConversationSdkCore.sharedScope)
          val messaging = Messaging(channelKey, conversationHandler)
          val core = ConversationSdkCore(messaging, ConversationSdkCore.sharedScope, EventDispatcher(), conversationKit, PageViewEvents())
          ConversationSdkCore.instance = core
          Zendesk(messaging, conversationKit, core, analyticsTracker).also { instance = it }
        }
        withContext(Dispatchers.Main) {
          result.fold({ successCallback.onSuccess(it) }, { failureCallback.onFailure(it) })
        }
      }
    }
  }
}
