package zendesk.conversationkit.android.internal

import android.content.Context
import android.net.ConnectivityManager
import app.auth.AuthApi
import conversation.rest.model.settings.model.SerializerFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.contextual
import model.AppRule
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import zendesk.conversationkit.android.internal.attachments.AttachmentsDownloadCoordinator
import zendesk.conversationkit.android.internal.attachments.AttachmentsDownloadReceiver
import zendesk.conversationkit.android.internal.faye.FayeClient
import zendesk.conversationkit.android.internal.faye.SunCoFayeClient
import zendesk.conversationkit.android.internal.metadata.MetadataManager
import zendesk.conversationkit.android.internal.rest.SunCoRestService
import zendesk.conversationkit.android.internal.user.UserActionProcessor2
import zendesk.conversationkit.android.internal.user.UserAuthenticationErrorHandler
import zendesk.conversationkit.android.internal.user.data.LocalStorage
import zendesk.conversationkit.android.internal.user.data.UserRepository
import zendesk.conversationkit.android.internal.user.data.UserStore

/** Builds ConversationKit's object graph for an app: REST, the realtime client, processor and store. */
internal class ConversationKitDependencies(context: Context, appRule: AppRule, coroutineScope: CoroutineScope) {
    val json = Json {
        ignoreUnknownKeys = true
        explicitNulls = false
        serializersModule = SerializersModule { contextual(SerializerFactory) }
    }
    private val retrofit = Retrofit.Builder().baseUrl(appRule.baseUrl)
        .addConverterFactory(json.asConverterFactory("application/json".toMediaType())).build()
    val repository = UserRepository(
        retrofit.create(SunCoRestService::class.java), retrofit.create(AuthApi::class.java),
        appRule.app.id, appRule.integrationId, LocalStorage(UserStore()),
        openUri = { uri -> context.contentResolver.openInputStream(android.net.Uri.parse(uri))!! },
    )
    val fayeClient = SunCoFayeClient(FayeClient(coroutineScope), repository, coroutineScope, json)
    val connectivityObserver = ConnectivityObservable(context.getSystemService(ConnectivityManager::class.java)) {
        if (repository.userStore.findUser() != null) fayeClient.restart()
    }
    val store = ConversationKitStore(coroutineScope, repository).also { store ->
        store.processor = UserActionProcessor2(
            repository, fayeClient, MetadataManager(),
            AttachmentsDownloadCoordinator(context, coroutineScope, AttachmentsDownloadReceiver(coroutineScope)),
            UserAuthenticationErrorHandler(repository) { fayeClient }, connectivityObserver,
        )
        fayeClient.store = store
    }
}
