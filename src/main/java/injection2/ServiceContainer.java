/*
 * Builds one dependency graph at construction and keeps its parts in final fields, so it cannot
 * change afterwards. Plain inputs such as the SDK key, context, navigator, conversation client,
 * settings and coroutine scope are first wrapped as SwitchingProvider objects. Module objects then
 * combine those wrapped inputs into Provider2 instances for HTTP, API, session, conversation,
 * event, message and attachment services. Each provider takes earlier providers as arguments, so
 * the construction steps only work in an order where every input already exists.
 */
package injection2;

import android.content.Context;

import kotlinx.coroutines.e0_2;

import extras.ExtraModule;

import org.slf4j.helpers.e_2;
import org.slf4j.helpers.f_2;

import conversation.rest.model.DeferredSerializer;

import inject.Provider2;
import inject.ProviderHelper;

import modules.Module;
import config.Config;
import config.Settings;
import repository.ConversationRepository;

import injection2.ServiceModule;

import zendesk.core.ui.android.internal.app.ProcessLifecycleEventObserver;
import zendesk.messaging.android.internal.rest.h_2;

import injection.SwitchingProvider;

import sdk.providers.DispatcherProvider;
import sdk.providers.ServiceProvider;

import bindings.ProviderFactory;

public final class ServiceContainer {

  public final ServiceContainer selfRef = this;
  public final zendesk.conversationkit.android.c_2 conversationKit;
  public final ConversationRepository conversationRepository4;
  public final Settings settings12;

  public final Config clientConfig;

  public final Config persistenceConfig;

  public final Context context8;

  public final DeferredSerializer ioDispatcher;

  public final DeferredSerializer mainDispatcher;

  public final e0_2 coroutineScope;

  public final ProcessLifecycleEventObserver lifecycleObserver;

  public final String sdkKey5;

  public final SwitchingProvider keyProvider;
  public final SwitchingProvider appContextProvider;
  public final Module storageModule;
  public final Provider2 httpClientProvider;
  public final Provider2 apiProvider;
  public final SwitchingProvider navigatorProvider;
  public final SwitchingProvider clientProvider;
  public final Provider2 sessionProvider;
  public final SwitchingProvider settingsProvider;
  public final SwitchingProvider coroutineScopeProvider;
  public final Provider2 conversationProvider;
  public final Provider2 eventProvider;
  public final Provider2 messageProvider;
  public final Provider2 attachmentProvider;
  public final ServiceProvider networkModule;
  public final Module retryModule;
  public final DispatcherProvider errorModule;

  public ServiceContainer(
      f_2 messagingModule,
      h_2 restModule,
      ExtraModule extraModule,
      e_2 networkDispatcherModule,
      f_2 attachmentModule,
      f_2 coreModule,
      e_2 auxiliaryModule,
      e_2 retryDispatcherModule,
      Context context,
      String sdkKey,
      Settings settings,
      zendesk.conversationkit.android.c_2 conversationKit,
      androidx.navigation.h_2 navigator,
      e0_2 coroutineScope,
      Config persistenceConfig,
      Config clientConfig,
      ConversationRepository conversationRepository,
      DeferredSerializer ioDispatcher,
      DeferredSerializer mainDispatcher,
      ProcessLifecycleEventObserver lifecycleObserver) {
    this.conversationKit = conversationKit;
    this.conversationRepository4 = conversationRepository;
    this.settings12 = settings;
    this.clientConfig = clientConfig;
    this.persistenceConfig = persistenceConfig;
    this.context8 = context;
    this.ioDispatcher = ioDispatcher;
    this.mainDispatcher = mainDispatcher;
    this.coroutineScope = coroutineScope;
    this.lifecycleObserver = lifecycleObserver;
    this.sdkKey5 = sdkKey;
    // Raw values are wrapped first so later factories can take them through the same provider
    // interface as computed dependencies.
    this.keyProvider = SwitchingProvider.create(sdkKey);
    this.appContextProvider = SwitchingProvider.create(context);
    // The storage module is built from the context provider. It is reused twice: by the analytics
    // module and by the conversation provider.
    this.storageModule = new Module(appContextProvider, 0);
    zendesk.analyticskit.android.internal.di.j_2 analyticsModule =
        new zendesk.analyticskit.android.internal.di.j_2(storageModule);
    // The HTTP client provider combines the rest module with the analytics module. It must exist
    // before the API provider, which takes it as an input.
    this.httpClientProvider =
        ProviderHelper.provider(new SwitchingProvider(restModule, analyticsModule, 8));
    // Kept local because only the API provider factory below uses it.
    Provider2 apiDependencyProvider = ProviderHelper.provider(new ServiceProvider(restModule, 11));
    this.apiProvider =
        ProviderHelper.provider(
            new ProviderFactory(restModule, keyProvider, httpClientProvider, apiDependencyProvider, 11));
    // The navigator and client providers feed the session provider. The client provider is also
    // used by the conversation provider.
    this.navigatorProvider = SwitchingProvider.create(navigator);
    this.clientProvider = SwitchingProvider.create(conversationKit);
    this.sessionProvider =
        ProviderHelper.provider(new DependencyProvider(navigatorProvider, clientProvider, 1));
    this.settingsProvider = SwitchingProvider.create(settings);
    this.coroutineScopeProvider = SwitchingProvider.create(coroutineScope);
    // Used only as the first input of the conversation provider. That provider also takes the
    // client, storage and settings providers.
    Provider2 coreProvider =
        ProviderHelper.provider(
            new ServiceModule(coreModule, appContextProvider, keyProvider, settingsProvider,
                coroutineScopeProvider));
    this.conversationProvider =
        ProviderHelper.provider(
            new ServiceModule(coreProvider, clientProvider, storageModule, settingsProvider));
    // Passed only to the event provider factory.
    ServiceProvider defaultServiceProvider = new ServiceProvider(8);
    this.eventProvider =
        ProviderHelper.provider(new SwitchingProvider(messagingModule, defaultServiceProvider, 3));
    // Both eventProvider and this provider go into the message provider, so both must be built
    // before it.
    Provider2 eventDependencyProvider =
        ProviderHelper.provider(new DependencyProvider(messagingModule, settingsProvider, 0));
    this.messageProvider =
        ProviderHelper.provider(
            new ProviderFactory(messagingModule, appContextProvider, eventProvider,
                eventDependencyProvider, 2));
    // Takes the same context, key, settings and scope providers as the core provider, but comes
    // from attachmentModule.
    this.attachmentProvider =
        ProviderHelper.provider(
            new ServiceModule(attachmentModule, appContextProvider, keyProvider, settingsProvider,
                coroutineScopeProvider));
    // networkDispatcherModule backs both this object and errorModule. The last three objects are
    // stored directly rather than passed through ProviderHelper.provider.
    this.networkModule = new ServiceProvider(networkDispatcherModule, 0);
    this.retryModule = new Module(retryDispatcherModule, appContextProvider, 5);
    this.errorModule = new DispatcherProvider(networkDispatcherModule, 1);
  }
}
