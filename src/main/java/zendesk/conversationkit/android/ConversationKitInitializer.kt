package zendesk.conversationkit.android

import android.content.Context
import events.EventFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import model.AppRule
import zendesk.conversationkit.android.internal.ConnectivityMonitor
import zendesk.conversationkit.android.internal.ConversationComponents
import zendesk.conversationkit.android.internal.ConversationKitDependencies
import zendesk.conversationkit.android.internal.ConversationKitStore
import zendesk.conversationkit.android.internal.SetSessionToken
import zendesk.conversationkit.android.internal.Start
import zendesk.conversationkit.android.internal.StoreInitializer
import zendesk.conversationkit.android.internal.AppStateHolder
import zendesk.conversationkit.android.internal.app.ConversationAppState
import zendesk.conversationkit.android.internal.attachments.AttachmentsDownloadCoordinator
import zendesk.conversationkit.android.internal.attachments.AttachmentsDownloadReceiver
import zendesk.conversationkit.android.internal.faye.FayeClient
import zendesk.conversationkit.android.internal.metadata.ConversationMetadataService

/**
 * Builds the whole object graph for one session, starts the store, and returns the public API.
 */
class ConversationKitInitializer(private val context: Context) {

    suspend fun initialize(
        sessionToken: SessionToken,
        appRule: AppRule,
        coroutineScope: CoroutineScope
    ): ConversationKitApiImpl {
        // Built first because most components below take restClient, bridge, authResultMapper,
        // json or scheduler from it.
        val dependencies = ConversationKitDependencies(
            context,
            appRule,
            sessionToken,
            coroutineScope
        )

        val fayeClient = FayeClient(coroutineScope)
        val attachmentsDownloadReceiver = AttachmentsDownloadReceiver(coroutineScope)
        val attachmentsDownloadCoordinator = AttachmentsDownloadCoordinator(
            context,
            coroutineScope,
            attachmentsDownloadReceiver
        )
        // Connectivity monitoring runs on the IO dispatcher rather than on the caller's scope.
        val connectivityMonitor = ConnectivityMonitor(
            dependencies.connectivityManager.value,
            Dispatchers.IO
        )
        val eventFlow = EventFlow()

        // This store feeds the conversation components; the app state below gets the result of a
        // second createMetadataStore call.
        val metadataStore = dependencies.createMetadataStore()
        val conversationComponents = ConversationComponents(
            restClient = dependencies.restClient,
            fayeClient = fayeClient,
            bridge = dependencies.bridge,
            authResultMapper = dependencies.authResultMapper,
            imagePicker = dependencies.imagePicker,
            connectivityMonitor = connectivityMonitor,
            metadataStore = metadataStore,
            attachmentsDownloadCoordinator = attachmentsDownloadCoordinator,
            attachmentsDownloadReceiver = attachmentsDownloadReceiver,
            context = context,
            sessionToken = sessionToken,
            appRule = appRule,
            json = dependencies.json
        )
        // The initializer shares the same eventFlow and components, and uses the dependencies'
        // scheduler.
        val initializer = StoreInitializer(eventFlow, conversationComponents, dependencies.scheduler)

        // This same conversationKitApi instance goes to both the app state and the AppStateHolder.
        val conversationKitApi = dependencies.bridge.createConversationKit()
        // The app client is bound to this app id and the rule's base URL.
        val appPlayerChannel =
            dependencies.restClient.createAppClient(appRule.app.id, appRule.baseUrl)
        val appApi = dependencies.bridge.createConversationKitApp(appRule.app.id)
        val proactiveMessaging = dependencies.bridge.createProactiveMessaging()
        val metadataStore1 = dependencies.createMetadataStore()
        val appState = ConversationAppState(
            sessionToken,
            appRule,
            appPlayerChannel,
            dependencies.authResultMapper,
            appApi,
            conversationKitApi,
            proactiveMessaging,
            metadataStore1
        )
        val conversationKitStore = ConversationKitStore(
            sessionToken,
            appRule,
            initializer,
            coroutineScope,
            AppStateHolder(
                appState,
                conversationKitApi
            ),
            connectivityMonitor,
            attachmentsDownloadCoordinator
        )
        // The Faye client gets its store here, before any action is dispatched, so it already
        // holds the store when Start is handled.
        fayeClient.store = conversationKitStore

        // Start is dispatched first, then the token from the same SessionToken that the
        // dependencies and app state were built with.
        conversationKitStore.dispatch(Start)
        conversationKitStore.dispatch(SetSessionToken(sessionToken.token))

        // The metadata service wraps the same store that the returned API uses.
        val metadataService = ConversationMetadataService(conversationKitStore)
        return ConversationKitApiImpl(conversationKitStore, metadataService)
    }
}
