/*
 * Buffers analytics events in local storage and uploads them in batches of a configured size.
 * storeEvent saves an event, reloads everything stored and passes it to sendEvents, all under one
 * mutex, so concurrent storeEvent calls do not interleave. sendEvents maps each AnalyticsEvent to
 * its wire DTO and splits the DTOs into EventBatch chunks. Each chunk is posted through sendBatch
 * on the IO dispatcher. On success the sent DTOs are converted back into AnalyticsEvent values and
 * deleted from storage. Failed batches are only logged, and their events are not deleted.
 */
package zendesk.analyticskit.android.internal.data

import clientinfo.AnalyticsEvent
import clientinfo.AnalyticsSettings
import clientinfo.Article
import app.clientinfo.ClientInfo
import clientinfo.ConversationExtension
import clientinfo.CustomizationApi
import clientinfo.Default
import clientinfo.EventContext
import clientinfo.ShowMessaging
import dto.EventBatch
import dto.EventDetailsDto
import dto.EventDto
import dto.EventMetadataDto
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import logging.LogLevel
import logging.Logger
import util.getTypeName
import zendesk.analyticskit.android.internal.storage.AnalyticsStorage
import java.util.UUID

internal class AnalyticsEventRepository(
  private val analyticsSettings: AnalyticsSettings,
  private val analyticsService: AnalyticsService,
  private val analyticsStorage: AnalyticsStorage,
  private val coroutineScope: CoroutineScope,
  private val ioDispatcher: CoroutineDispatcher,
) {

  /**
   * Serializes storage clears with the save-load-send sequence of storeEvent; sendEvents called
   * directly does not take this lock.
   */
  private val mutex = Mutex()
  /**
   * Generated once per repository instance and sent as the client query parameter with every
   * batch, so all uploads from one instance share it.
   */
  val sessionId: String = UUID.randomUUID().toString()

  /**
   * Waits for any running storeEvent to finish before wiping storage, so a clear cannot land
   * between that call's load and its deletions.
   */
  suspend fun clearStoredEvents() =
    mutex.withLock {
      withContext(analyticsStorage.dispatcher) {
        analyticsStorage.clearEvents()
      }
    }

  /**
   * Each stored event triggers an upload check of the whole stored backlog, not just the new
   * event.
   */
  suspend fun storeEvent(event: AnalyticsEvent) {
    mutex.withLock {
      withContext(analyticsStorage.dispatcher) {
        analyticsStorage.saveEvent(event)
      }

      // Loading after saving includes the new event; force is false, so only full batches are
      // posted and any remainder waits for later calls.
      withContext(analyticsStorage.dispatcher) {
        analyticsStorage.loadEvents()
      }.let {
        sendEvents(events = it, force = false)
      }
    }
  }

  /**
   * With force the trailing partial batch is posted too; without it only batches that reach the
   * configured size are posted.
   */
  suspend fun sendEvents(events: List<AnalyticsEvent>, force: Boolean) {
    val eventDataMax: List<AnalyticsEvent> = events

    // With eventBatchSizeRequis 10 and 23 events, the chunks are 10, 10 and 3; the filter keeps
    // the two full chunks, and the 3 are posted only when force is true.
    val eventBatches = eventDataMax
      .chunked(analyticsSettings.eventBatchSizeRequis)
      .map { chunkedEvents ->
        EventBatch(
          events = chunkedEvents.map { event ->
            EventDto(
              id = event.id,
              name = event.name,
              category = event.category,
              action = event.action,
              label = event.label,
              value = event.value,
              property = event.property,
              metadata = with(event.context) {
                // Flattens the context and its client info; the client info type becomes a type
                // name plus optional fields, each set only when the type is that class.
                EventMetadataDto(
                  platform = platform,
                  appVersion = appVersion,
                  sdkVersion = sdkVersion,
                  details = clientInfo.run {
                    EventDetailsDto(
                      operatingSystemVersion = operatingSystemVersion,
                      channelName = channelName,
                      multiConvoEnabled = multiConvoEnabled,
                      canUserCreateMoreConversations = canUserCreateMoreConversations,
                      canUserSeeConversationList = canUserSeeConversationList,
                      device = device,
                      userType = userType,
                      source = source,
                      type = type.getTypeName(),
                      conversationExtensionId = type.run {
                        if (this is ConversationExtension) {
                          id
                        } else {
                          null
                        }
                      },
                      conversationExtensionName = type.run {
                        if (this is ConversationExtension) {
                          name
                        } else {
                          null
                        }
                      },
                      articleId = type.run {
                        if (this is Article) {
                          id
                        } else {
                          null
                        }
                      },
                      customizationId = type.run {
                        if (this is CustomizationApi) {
                          id
                        } else {
                          null
                        }
                      },
                      messagingText = type.run {
                        if (this is ShowMessaging) {
                          text
                        } else {
                          null
                        }
                      }
                    )
                  }
                )
              },
            )
          }
        )
      }
      .filter { it.events.count() >= analyticsSettings.eventBatchSizeRequis || force }

    // Batches are posted one after another, and a failed batch does not stop the later ones.
    eventBatches.forEach { batch ->
      val result = sendBatch(batch)
      // Null on success; on failure it is the exception message, which may itself be null.
      val reason: String? = result.exceptionOrNull()?.message
      if (result.isSuccess) {
        val sentBatch = result.getOrThrow()
        withContext(analyticsStorage.dispatcher) {
          // Rebuilds each sent DTO as an AnalyticsEvent so storage removes this batch's events;
          // the type name is mapped back to its class, unknown names become Default, and missing
          // ids or text become empty strings.
          analyticsStorage.deleteSentEvents(
            sentBatch.events.map { event ->
              AnalyticsEvent(
                id = event.id,
                name = event.name,
                category = event.category,
                action = event.action,
                label = event.label,
                value = event.value,
                property = event.property,
                context = EventContext(
                  platform = event.metadata.platform,
                  appVersion = event.metadata.appVersion,
                  sdkVersion = event.metadata.sdkVersion,
                  clientInfo = ClientInfo(
                    operatingSystemVersion = event.metadata.details.operatingSystemVersion,
                    channelName = event.metadata.details.channelName,
                    multiConvoEnabled = event.metadata.details.multiConvoEnabled,
                    canUserCreateMoreConversations = event.metadata.details.canUserCreateMoreConversations,
                    canUserSeeConversationList = event.metadata.details.canUserSeeConversationList,
                    device = event.metadata.details.device,
                    userType = event.metadata.details.userType,
                    source = event.metadata.details.source,
                    type = when(event.metadata.details.type) {
                      "ConversationExtension" -> ConversationExtension(
                        event.metadata.details.conversationExtensionId ?: "",
                        event.metadata.details.conversationExtensionName ?: ""
                      )
                      "Article" -> Article(
                        event.metadata.details.articleId ?: ""
                      )
                      "CustomizationAPI" -> CustomizationApi(
                        event.metadata.details.customizationId ?: ""
                      )
                      "ShowMessaging" -> ShowMessaging(
                        event.metadata.details.messagingText ?: ""
                      )
                      else -> Default
                    }
                  )
                )
              )
            }
          )
        }
      }
      // Failures are logged only at verbose level; no delete runs, so the events stay in storage.
      if (result.isFailure) {
        Logger.log(LogLevel.VERBOSE, "AnalyticsEventRepository", "Failed to send analytics events: $reason")
      }
    }
  }

  // Sends the batch on the IO dispatcher and yields the sent batch on success.
  private suspend fun sendBatch(batch: EventBatch): Result<EventBatch> {
    return withContext(ioDispatcher) {
      // Any exception from postEvents becomes a failed Result instead of propagating into
      // sendEvents.
      runCatching {
        // Returning the same batch lets the caller delete exactly the events it just posted.
        analyticsService.postEvents(sessionId, batch)
        batch
      }
    }
  }
}
