/*
 * Builds one of three objects from three injected providers, and the id decides what each slot
 * must hold: 0 makes the analytics storage, 1 makes the network service, and every other id makes
 * the conversations list interactor. Each get call builds a new object and reads the slots again,
 * so nothing is cached here. The slots are read through casts. A provider of the wrong type for
 * the chosen id therefore fails with ClassCastException when get is called, not at construction.
 */
package zendesk.analyticskit.android.internal.di

import android.content.Context
import app.bridge.ComponentConfig
import factory.InstanceFactory
import inject.Provider2
import kotlinx.coroutines.a0_2
import locale.LocaleProvider
import locale.LocaleProviderFactory
import module.ModuleContext
import settings.ClientSettings
import app.storage.StorageType
import factories.StorageFactory
import zendesk.analyticskit.android.internal.data.ConversationsListStoreProvider
import zendesk.android.internal.network.NetworkService
import zendesk.android.internal.network.NetworkSettings
import zendesk.conversationkit.android.ConversationKitApi
import zendesk.messaging.android.internal.conversationslistscreen.conversation.ConversationsListInteractor
import zendesk.messaging.android.internal.conversationslistscreen.conversation.ConversationsListStore
import zendesk.messaging.android.internal.conversationslistscreen.conversation.cache.ConversationCache
import zendesk.messaging.android.internal.conversationslistscreen.conversation.cache.ConversationCacheProvider

// Shared provider: the id selects which dependency is built from the three inputs.
class AnalyticsKitProvider(
    @JvmField val firstDependency: Provider2,
    @JvmField val secondDependency: Provider2,
    @JvmField val thirdDependency: Provider2,
    @JvmField val id: Int,
) : Provider2 {

    // The module instance is not needed to build the storage.
    constructor(
        module: ModuleContext,
        settings: InstanceFactory,
        storageType: Provider2,
        context: InstanceFactory,
    ) : this(storageType, settings, context, 0)

    override fun get(): Any = when (id) {
        0 -> {
            // The secondary constructor puts the storage type in the first slot and the settings
            // in the second, so this branch reads them in that swapped order.
            val settings = (secondDependency as InstanceFactory).instance as ClientSettings
            val storageType = firstDependency.get() as StorageType
            val context = (thirdDependency as InstanceFactory).instance as Context
            // The storage is built from a fixed name plus the client settings' storage id,
            // together with the context and storage type taken from the other slots.
            StorageFactory.create(
                "zendesk.analyticskit",
                context,
                storageType,
                settings.storageId,
            )
        }

        1 -> {
            val componentConfig = firstDependency.get() as ComponentConfig
            val networkSettings = secondDependency.get() as NetworkSettings
            // Only this slot is cast to the locale factory type, not used through the plain
            // provider interface. Any other provider type here fails the cast.
            val localeProvider = (thirdDependency as LocaleProviderFactory).get() as LocaleProvider
            NetworkService(componentConfig, networkSettings, localeProvider)
        }

        else -> {
            val conversationKitApi = firstDependency.get() as ConversationKitApi
            val scope = secondDependency.get() as a0_2
            val conversationsListStore =
                (thirdDependency as ConversationsListStoreProvider).get() as ConversationsListStore
            // The conversation cache is taken from the singleton provider, not from a constructor
            // slot.
            val conversationCache = ConversationCacheProvider.INSTANCE.get() as ConversationCache
            ConversationsListInteractor(
                conversationKitApi,
                scope,
                conversationsListStore,
                conversationCache,
            )
        }
    }
}
