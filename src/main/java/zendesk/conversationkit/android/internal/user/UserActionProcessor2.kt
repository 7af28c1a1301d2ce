/*
 * Turns each user-side Action into an Effect, running every branch on the IO dispatcher and
 * handing network and storage work to UserRepository. Most handlers wrap the repository call in
 * authenticationErrorHandler.withAuthErrorHandling and turn failures into a Failure result inside
 * the matching Effect, so callers receive errors as data rather than as thrown exceptions.
 * CancellationException is rethrown so that coroutine cancellation still propagates. Local
 * settings go to the repository's localStorage or to metadataManager's storage, and realtime state
 * goes to sunCoFayeClient. File downloads are queued with Android's DownloadManager through
 * attachmentDownloader, and a separately launched coroutine handles their completion.
 */
package zendesk.conversationkit.android.internal.user

import android.app.DownloadManager
import android.net.Uri
import android.os.Environment
import android.webkit.WebStorage
import android.webkit.MimeTypeMap
import decoding.unwrap
import exceptions.ConversationNotFoundException
import exceptions.InvalidJwtException
import exceptions.MessageNotFoundException
import exceptions.NoMoreMessagesException
import exceptions.ProactiveMessageNotFoundException
import exceptions.UnauthorizedException
import exceptions.UserAccessRevokedException
import exceptions.UserNotFoundException
import files.DownloadInProgress
import files.DownloadedFile
import files.LocalAttachment
import helpers.lastAuthorType
import retrofit2.HttpException
import java.io.File
import java.io.IOException
import java.util.concurrent.CancellationException
import jwt.JwtDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.serialization.FileContent
import model.MessageStatus
import model.failed
import helpers.authorizationHeader
import zendesk.conversationkit.android.UserAlreadyExistsException
import utils.enrichMessage
import utils.isInvalid
import utils.requiresAuthorization
import zendesk.conversationkit.android.ConnectionStatus
import zendesk.conversationkit.android.ConversationKitResult
import zendesk.conversationkit.android.internal.Action
import zendesk.conversationkit.android.internal.ActionProcessor
import zendesk.conversationkit.android.internal.ConnectivityObservable
import zendesk.conversationkit.android.internal.Effect
import zendesk.conversationkit.android.internal.attachments.AttachmentsDownloadCoordinator
import zendesk.conversationkit.android.internal.attachments.DownloadFinishedHandler
import zendesk.conversationkit.android.internal.extension.AuthorType
import zendesk.conversationkit.android.internal.faye.SunCoFayeClient
import zendesk.conversationkit.android.internal.metadata.MetadataManager
import zendesk.conversationkit.android.internal.user.data.UserRepository

/**
 * Holds no mutable fields of its own, so all state lives in the injected collaborators. The order
 * in which actions take effect is set by whoever calls process, not by this class.
 */
internal class UserActionProcessor2(
    private val userActionProcessorRepository: UserRepository,
    private val sunCoFayeClient: SunCoFayeClient,
    private val metadataManager: MetadataManager,
    private val attachmentDownloader: AttachmentsDownloadCoordinator,
    private val authenticationErrorHandler: UserAuthenticationErrorHandler,
    private val connectivityObserver: ConnectivityObservable
) : ActionProcessor {

    /**
     * withContext(Dispatchers.IO) moves the whole dispatch off the caller's thread, so blocking
     * storage, WebStorage and DownloadManager calls in the handlers do not run on it. Object
     * actions such as RefreshUser are matched by equality and data-carrying actions by type. Any
     * action not listed falls to the else branch and yields Effect.None with no side effect.
     */
    override suspend fun process(action: Action): Effect = withContext(Dispatchers.IO) {
        when (action) {
            Action.RefreshUser -> refreshUser()
            is Action.CreateUser -> createUser(action)
            Action.FetchUser -> fetchUser()
            is Action.SendMessage -> sendMessage(action)
            is Action.UpdateUser -> updateUser(action)
            is Action.PersistData -> persistData(action)
            Action.ConnectRealtime -> connectRealtime()
            is Action.SendActivityData -> sendActivityData(action)
            is Action.MarkConversationAsRead -> markConversationAsRead(action)
            is Action.UploadAttachment -> uploadAttachment(action)
            is Action.CheckUser -> checkUser(action)
            is Action.SendPostback -> sendPostback(action)
            is Action.RefreshConversation -> refreshConversation(action)
            is Action.PersistPushToken -> persistPushToken(action)
            is Action.PersistClientId -> persistClientId(action)
            is Action.HandleActivityEvent -> handleActivityEvent(action)
            is Action.SetConversationFields -> setConversationFields(action)
            is Action.SetConversationTags -> setConversationTags(action)
            is Action.ClearProactiveMessages -> clearProactiveMessages(action)
            Action.ClearConversationFields -> clearConversationFields()
            is Action.RemoveProactiveMessage -> removeProactiveMessage(action)
            Action.ClearConversationTags -> clearConversationTags()
            is Action.FetchConversations -> fetchConversations(action.userId)
            is Action.UpdateLocale -> updateLocale(action.locale)
            is Action.CreateConversation -> createConversation(action)
            is Action.ReconnectUser -> reconnectUser(action)
            is Action.DownloadFile -> downloadFile(action)
            is Action.GetConversation -> getConversation(action)
            is Action.GetConversations -> getConversations(action)
            is Action.GetProactiveMessage -> getProactiveMessage(action)
            Action.GetPersistedData -> getPersistedData()
            is Action.LeaveConversation -> leaveConversation(action)
            is Action.LoadMoreMessages -> loadMoreMessages(action)
            is Action.LoginUser -> loginUser(action)
            Action.LogoutUser -> logoutUser()
            is Action.MessageReceived -> handleMessageReceived(action)
            is Action.PrepareMessage -> prepareMessage(action)
            is Action.SendPushToken -> sendPushToken(action)
            else -> Effect.None
        }
    }

    /**
     * Refreshes the user with no feedback: success and every non-cancellation failure both return
     * Effect.None, so the caller gets no signal either way. Any state change happens only inside
     * the repository.
     */
    private suspend fun refreshUser(): Effect {
        return try {
            authenticationErrorHandler.withAuthErrorHandling {
                userActionProcessorRepository.refreshUser()
                Effect.None
            }
        } catch (e: Exception) {
            // Kotlin's coroutine CancellationException is this same JVM type, so rethrowing it
            // keeps structured cancellation working. Swallowing it here would turn a cancelled
            // coroutine into an ordinary Effect.None result.
            if (e is CancellationException) throw e
            Effect.None
        }
    }

    /**
     * The boolean in CreateUserResult is true only on the success path and false in both failure
     * branches, and the trailing null is the same on every path. The HttpException branch builds
     * the same Failure as the general branch but is matched first, before the cancellation check.
     */
    private suspend fun createUser(action: Action.CreateUser): Effect {
        return try {
            authenticationErrorHandler.withAuthErrorHandling {
                Effect.CreateUserResult(
                    ConversationKitResult.Success(userActionProcessorRepository.createUser(action)),
                    true,
                    null
                )
            }
        } catch (e: HttpException) {
            Effect.CreateUserResult(ConversationKitResult.Failure(e), false, null)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Effect.CreateUserResult(ConversationKitResult.Failure(e), false, null)
        }
    }

    private suspend fun fetchUser(): Effect {
        return try {
            authenticationErrorHandler.withAuthErrorHandling {
                Effect.FetchUserResult(ConversationKitResult.Success(userActionProcessorRepository.fetchUser()), null)
            }
        } catch (e: HttpException) {
            Effect.FetchUserResult(ConversationKitResult.Failure(e), null)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Effect.FetchUserResult(ConversationKitResult.Failure(e), null)
        }
    }

    /**
     * On success the effect carries the message returned by the repository and a fresh read of the
     * conversation. On HTTP or other failures it carries the caller's original message, copied
     * with a failed status. ConversationNotFoundException yields Effect.None, so no failed message
     * is reported for a conversation that does not exist.
     */
    private suspend fun sendMessage(action: Action.SendMessage): Effect {
        return try {
            authenticationErrorHandler.withAuthErrorHandling {
                // The result uses whatever the repository returns in place of the locally built
                // draft in action.message. The conversation is read afterwards so that it reflects
                // the send.
                val message = userActionProcessorRepository.sendMessage(action.conversationId, action.message)
                Effect.SendMessageResult(
                    ConversationKitResult.Success(message),
                    action.conversationId,
                    message,
                    userActionProcessorRepository.getConversation(action.conversationId)
                )
            }
        } catch (e: HttpException) {
            Effect.SendMessageResult(
                ConversationKitResult.Failure(e),
                action.conversationId,
                action.message.copy(status = MessageStatus.failed(e)),
                userActionProcessorRepository.getConversation(action.conversationId)
            )
        } catch (e: ConversationNotFoundException) {
            Effect.None
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Effect.SendMessageResult(
                ConversationKitResult.Failure(e),
                action.conversationId,
                action.message.copy(status = MessageStatus.failed(e)),
                userActionProcessorRepository.getConversation(action.conversationId)
            )
        }
    }

    /**
     * Unlike createUser, this has no separate HttpException branch: every non-cancellation
     * exception becomes an UpdateUserResult Failure.
     */
    private suspend fun updateUser(action: Action.UpdateUser): Effect {
        return try {
            authenticationErrorHandler.withAuthErrorHandling {
                Effect.UpdateUserResult(ConversationKitResult.Success(userActionProcessorRepository.updateUser(action)))
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Effect.UpdateUserResult(ConversationKitResult.Failure(e))
        }
    }

    /**
     * Writes locally only, with no network call, so it is not wrapped in auth handling and the
     * returned effect is always None.
     */
    private suspend fun persistData(action: Action.PersistData): Effect {
        userActionProcessorRepository.localStorage.conversationKitStorage.setPersistedData(action.data)
        return Effect.None
    }

    /**
     * Connectivity observation starts on every call, before the status check, so it runs even when
     * no connection attempt follows. A connect happens only when the Faye client reports
     * DISCONNECTED and the stored user has at least one conversation. For example, a user with
     * zero conversations, or a client in any other status, returns None without connecting.
     */
    private suspend fun connectRealtime(): Effect {
        val userStore = userActionProcessorRepository.userStore
        connectivityObserver.startObserving()
        if (sunCoFayeClient.connectionStatus.value == ConnectionStatus.DISCONNECTED &&
            userStore.getUser().conversations.isNotEmpty()
        ) {
            sunCoFayeClient.connect()
            return Effect.None
        }
        // The connection attempt is skipped when the client is not disconnected or the user has no conversations.
        userStore.getUser()
        return Effect.None
    }

    /**
     * Reports activity with no feedback: success, HTTP errors and any other non-cancellation
     * failure all map to Effect.None, so a failed activity report is never surfaced.
     */
    private suspend fun sendActivityData(action: Action.SendActivityData): Effect {
        return try {
            authenticationErrorHandler.withAuthErrorHandling {
                userActionProcessorRepository.sendActivityData(action)
                Effect.None
            }
        } catch (e: HttpException) {
            Effect.None
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Effect.None
        }
    }

    /**
     * Follows the same shape as sendActivityData. The read state changes only through the
     * repository call, and the caller never learns whether it succeeded.
     */
    private suspend fun markConversationAsRead(action: Action.MarkConversationAsRead): Effect {
        return try {
            authenticationErrorHandler.withAuthErrorHandling {
                userActionProcessorRepository.markConversationAsRead(action.conversationId)
                Effect.None
            }
        } catch (e: HttpException) {
            Effect.None
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Effect.None
        }
    }

    /**
     * Attachments that are LocalAttachment instances go through uploadLocalAttachment; anything
     * else goes through uploadAttachment, and both return None on success. Only
     * UserNotFoundException is caught here, so any other exception thrown by the upload or the
     * auth wrapper leaves process as an exception.
     */
    private suspend fun uploadAttachment(action: Action.UploadAttachment): Effect {
        return try {
            if (action.attachment is LocalAttachment) {
                authenticationErrorHandler.withAuthErrorHandling {
                    userActionProcessorRepository.uploadLocalAttachment(action)
                    Effect.None
                }
            } else {
                authenticationErrorHandler.withAuthErrorHandling {
                    userActionProcessorRepository.uploadAttachment(action)
                    Effect.None
                }
            }
        } catch (e: UserNotFoundException) {
            Effect.None
        }
    }

    /**
     * If the stored user's id already matches the action's user, nothing changes. Otherwise the
     * stored user is cleared and then read again. A non-null jwt on the user read after clearing
     * produces LoginRequired with that token; a null jwt gives None.
     */
    private suspend fun checkUser(action: Action.CheckUser): Effect {
        val userStore = userActionProcessorRepository.userStore
        if (userStore.getUser().id == action.user.id) {
            return Effect.None
        }
        userStore.clearUser(true)
        val jwt = userStore.getUser().jwt
        if (jwt != null) {
            return Effect.LoginRequired(jwt)
        }
        return Effect.None
    }

    /**
     * Sends a postback with no feedback: every outcome except cancellation maps to Effect.None.
     */
    private suspend fun sendPostback(action: Action.SendPostback): Effect {
        return try {
            authenticationErrorHandler.withAuthErrorHandling {
                userActionProcessorRepository.sendPostback(action)
                Effect.None
            }
        } catch (e: HttpException) {
            Effect.None
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Effect.None
        }
    }

    /**
     * conversationId is captured before the try so that every branch, including both failure
     * branches, reports which conversation the result belongs to.
     */
    private suspend fun refreshConversation(action: Action.RefreshConversation): Effect {
        val conversationId = action.conversationId
        return try {
            authenticationErrorHandler.withAuthErrorHandling {
                Effect.RefreshConversationResult(
                    ConversationKitResult.Success(userActionProcessorRepository.refreshConversation(conversationId)),
                    conversationId
                )
            }
        } catch (e: HttpException) {
            Effect.RefreshConversationResult(ConversationKitResult.Failure(e), conversationId)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Effect.RefreshConversationResult(ConversationKitResult.Failure(e), conversationId)
        }
    }

    /**
     * The token is stored locally and echoed back in PushTokenPersisted. Sending it to the server
     * is the separate SendPushToken action.
     */
    private suspend fun persistPushToken(action: Action.PersistPushToken): Effect {
        userActionProcessorRepository.localStorage.conversationKitStorage.setPushToken(action.pushToken)
        return Effect.PushTokenPersisted(action.pushToken)
    }

    /**
     * Stores the client id locally and echoes the same value back in ClientIdPersisted. No network
     * call is made.
     */
    private suspend fun persistClientId(action: Action.PersistClientId): Effect {
        userActionProcessorRepository.localStorage.conversationKitStorage.setClientId(action.clientId)
        return Effect.ClientIdPersisted(action.clientId)
    }

    /**
     * The repository applies the activity and returns the affected conversation, which is reported
     * together with the original activity. Any non-cancellation failure is dropped as None, with
     * no auth handling around the call.
     */
    private suspend fun handleActivityEvent(action: Action.HandleActivityEvent): Effect {
        return try {
            val conversation = userActionProcessorRepository.applyActivityEvent(action.activity)
            Effect.ActivityEventReceived(action.activity, conversation)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Effect.None
        }
    }

    /**
     * An empty set of fields is skipped rather than written, so an empty action leaves stored
     * fields untouched. Removal goes through ClearConversationFields instead.
     */
    private suspend fun setConversationFields(action: Action.SetConversationFields): Effect {
        if (action.fields.isNotEmpty()) {
            metadataManager.storage.setConversationFields(action.fields)
        }
        return Effect.None
    }

    /**
     * As with fields, empty tags are skipped, and stored tags are removed only through
     * ClearConversationTags.
     */
    private suspend fun setConversationTags(action: Action.SetConversationTags): Effect {
        if (action.tags.isNotEmpty()) {
            metadataManager.storage.setConversationTags(action.tags)
        }
        return Effect.None
    }

    /**
     * Clearing works by setting the stored proactive message to null, while RemoveProactiveMessage
     * deletes a single entry by id.
     */
    private suspend fun clearProactiveMessages(action: Action.ClearProactiveMessages): Effect {
        userActionProcessorRepository.localStorage.proactiveMessagingStorage.setProactiveMessage(null)
        return Effect.None
    }

    private suspend fun clearConversationFields(): Effect {
        metadataManager.storage.clearConversationFields()
        return Effect.None
    }

    private suspend fun removeProactiveMessage(action: Action.RemoveProactiveMessage): Effect {
        userActionProcessorRepository.localStorage.proactiveMessagingStorage.removeProactiveMessage(action.id)
        return Effect.None
    }

    private suspend fun clearConversationTags(): Effect {
        metadataManager.storage.clearConversationTags()
        return Effect.None
    }

    /**
     * Takes only the user id from the action. HTTP and other failures both produce a
     * FetchConversationsResult Failure.
     */
    private suspend fun fetchConversations(userId: String): Effect {
        return try {
            authenticationErrorHandler.withAuthErrorHandling {
                Effect.FetchConversationsResult(
                    ConversationKitResult.Success(userActionProcessorRepository.fetchConversations(userId))
                )
            }
        } catch (e: HttpException) {
            Effect.FetchConversationsResult(ConversationKitResult.Failure(e))
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Effect.FetchConversationsResult(ConversationKitResult.Failure(e))
        }
    }

    /**
     * Not wrapped in auth handling. On success the locale string passed in is returned as the
     * value, not anything read back from the repository, and both failure branches produce the
     * same Failure.
     */
    private suspend fun updateLocale(locale: String): Effect {
        return try {
            userActionProcessorRepository.updateLocale(locale)
            Effect.UpdateLocaleResult(ConversationKitResult.Success(locale))
        } catch (e: UserNotFoundException) {
            Effect.UpdateLocaleResult(ConversationKitResult.Failure(e))
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Effect.UpdateLocaleResult(ConversationKitResult.Failure(e))
        }
    }

    /**
     * Calls the repository directly without withAuthErrorHandling, passing user id, intent and
     * metadata. A missing user and any other failure both end in a CreateConversationResult
     * Failure.
     */
    private suspend fun createConversation(action: Action.CreateConversation): Effect {
        return try {
            val conversation = userActionProcessorRepository.createConversation(
                action.userId,
                action.intent,
                action.metadata
            )
            Effect.CreateConversationResult(ConversationKitResult.Success(conversation))
        } catch (e: UserNotFoundException) {
            Effect.CreateConversationResult(ConversationKitResult.Failure(e))
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Effect.CreateConversationResult(ConversationKitResult.Failure(e))
        }
    }

    /**
     * Every failure branch pairs the Failure with the user read from userStore at that moment, so
     * the receiver gets the locally stored user even when reconnecting fails. The specific catches
     * for revoked access, unauthorized and HTTP errors produce the same effect as the general
     * branch.
     */
    private suspend fun reconnectUser(action: Action.ReconnectUser): Effect {
        val userStore = userActionProcessorRepository.userStore
        return try {
            authenticationErrorHandler.withAuthErrorHandling {
                val user = userActionProcessorRepository.reconnectUser(action)
                Effect.ReconnectUserResult(ConversationKitResult.Success(user), user)
            }
        } catch (e: UserAccessRevokedException) {
            Effect.ReconnectUserResult(ConversationKitResult.Failure(e), userStore.getUser())
        } catch (e: UnauthorizedException) {
            Effect.ReconnectUserResult(ConversationKitResult.Failure(e), userStore.getUser())
        } catch (e: HttpException) {
            Effect.ReconnectUserResult(ConversationKitResult.Failure(e), userStore.getUser())
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Effect.ReconnectUserResult(ConversationKitResult.Failure(e), userStore.getUser())
        }
    }

    /**
     * Only FileContent messages are handled; others return None. The method builds a local file
     * name from the content and ids and refuses names that resolve outside the app's external
     * Documents directory. An existing file is reported at once. Otherwise a DownloadManager
     * request is queued, completion is left to DownloadFinishedHandler, and the message is
     * reported as updated.
     */
    private suspend fun downloadFile(action: Action.DownloadFile): Effect {
        val content = action.message.content
        if (content !is FileContent) {
            return Effect.None
        }
        val downloader = attachmentDownloader
        val mediaUrl = content.mediaUrl
        val fileName = content.fileName
        // The Authorization header is computed from the stored user and then dropped when
        // requiresAuthorization returns false for the content, so such downloads are sent without
        // credentials.
        var authorization: String? = authorizationHeader(userActionProcessorRepository.userStore.getUser())
        val message = action.message
        val conversationId = action.conversationId
        if (!requiresAuthorization(message.content)) {
            authorization = null
        }
        val messageId = message.id
        val context = downloader.context

        // The local file keeps the original name, tagged with the message and conversation ids,
        // and takes the URL's extension when it differs from the file name's.
        val nameExtension = "." + fileName.substringAfterLast(".", fileName)
        val urlExtension = "." + mediaUrl.substringAfterLast(".", mediaUrl)
        val extension = if (nameExtension != urlExtension) urlExtension else nameExtension
        val suffix = "_" + messageId + "_" + conversationId
        // Example: fileName "report.pdf", a mediaUrl ending in "/abc.pdf", message id m1 and
        // conversation c1 give ".pdf" for both extensions, suffix "_m1_c1" and localFileName
        // "report_m1_c1.pdf". A URL ending in ".png" would give "report_m1_c1.png". Because the
        // ids are part of the name, the same attachment maps to the same file on later calls,
        // which the exists check below depends on.
        val localFileName = fileName.substringBeforeLast(".", fileName) + suffix + extension

        val documentsDir = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
        // fileName comes from message content, so a name containing path segments could resolve
        // outside Documents. Such names return None before any file is read or requested.
        if (!isWithinDirectory(documentsDir, localFileName)) {
            return Effect.None
        }
        val localFile = File(documentsDir, localFileName)
            .takeIf { it.exists() }
        val downloadState = if (localFile == null) {
            // The MIME type comes from the URL's extension, not the local name, and is null when
            // MimeTypeMap does not know that extension.
            val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(mediaUrl))
            // The request allows mobile and Wi-Fi networks, shows no system notification, and
            // writes to the same Documents directory and localFileName that the exists check
            // looked at, so a later call finds the finished file.
            val request = DownloadManager.Request(Uri.parse(mediaUrl))
                .setMimeType(mimeType)
                .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN)
                .setTitle(localFileName)
                .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOCUMENTS, localFileName)
            if (authorization != null) {
                request.addRequestHeader("Authorization", authorization)
            }
            val downloadId = downloader.downloadManager.enqueue(request)
            // Completion is watched in the downloader's own coroutine scope, so this call returns
            // without waiting for the download. The handler receives the original fileName and
            // both ids.
            downloader.coroutineScope.launch {
                DownloadFinishedHandler(downloader, downloadId, fileName, messageId, conversationId).handle()
            }
            DownloadInProgress
        } else {
            DownloadedFile(localFile)
        }

        // DownloadInProgress and DownloadedFile are the only states built above, so the when needs
        // no else branch. For a queued download the message is saved through updateMessage and
        // reported as MessageUpdated; a missing user yields None.
        return when (downloadState) {
            is DownloadInProgress -> try {
                Effect.MessageUpdated(userActionProcessorRepository.updateMessage(conversationId, message))
            } catch (e: UserNotFoundException) {
                Effect.None
            }
            is DownloadedFile -> Effect.FileDownloaded(downloadState.file, conversationId)
        }
    }

    /**
     * Resolves both paths to canonical form, which expands ".." segments and symbolic links, then
     * requires the target to start with the base path plus a separator. Example: base
     * /data/Documents with name "a.pdf" gives /data/Documents/a.pdf and is accepted; "../x.pdf"
     * gives /data/x.pdf and is rejected. The separator also rejects a sibling such as
     * /data/Documents2/x. An IOException counts as outside.
     */
    private fun isWithinDirectory(directory: File?, name: String): Boolean = try {
        val base = (directory ?: File("")).canonicalFile
        val target = File(directory, name).canonicalFile
        target.path.startsWith(base.path + File.separator)
    } catch (e: IOException) {
        false
    }

    /**
     * Checks the repository first: a conversation it already holds is returned with the flag true
     * and no network call. Otherwise the conversation is fetched inside auth handling and the flag
     * is false. The early return inside try leaves the whole function, so the cached path never
     * reaches the fetch.
     */
    private suspend fun getConversation(action: Action.GetConversation): Effect {
        return try {
            val conversation = userActionProcessorRepository.getConversation(action.conversationId)
            if (conversation != null) {
                return Effect.GetConversationResult(ConversationKitResult.Success(conversation), true)
            }
            authenticationErrorHandler.withAuthErrorHandling {
                Effect.GetConversationResult(
                    ConversationKitResult.Success(userActionProcessorRepository.fetchConversation(action.conversationId)),
                    false
                )
            }
        } catch (e: HttpException) {
            Effect.GetConversationResult(ConversationKitResult.Failure(e), false)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Effect.GetConversationResult(ConversationKitResult.Failure(e), false)
        }
    }

    /**
     * The whole action goes to the repository, and any non-cancellation failure, HTTP or not,
     * becomes a GetConversationsResult Failure.
     */
    private suspend fun getConversations(action: Action.GetConversations): Effect {
        return try {
            authenticationErrorHandler.withAuthErrorHandling {
                Effect.GetConversationsResult(
                    ConversationKitResult.Success(userActionProcessorRepository.getConversations(action))
                )
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Effect.GetConversationsResult(ConversationKitResult.Failure(e))
        }
    }

    /**
     * Only ProactiveMessageNotFoundException is converted, into an IllegalArgumentException that
     * names the id. Any other exception from the repository propagates out of process.
     */
    private suspend fun getProactiveMessage(action: Action.GetProactiveMessage): Effect {
        val result = try {
            ConversationKitResult.Success(userActionProcessorRepository.getProactiveMessage(action.id))
        } catch (e: ProactiveMessageNotFoundException) {
            ConversationKitResult.Failure(
                IllegalArgumentException("Couldn't find proactive message for id ${action.id}")
            )
        }
        return Effect.ProactiveMessageResult(result)
    }

    /**
     * Reads local storage only and wraps whatever it returns in PersistedDataResult, with no error
     * handling.
     */
    private suspend fun getPersistedData(): Effect {
        val data = userActionProcessorRepository.localStorage.conversationKitStorage.getPersistedData()
        return Effect.PersistedDataResult(data)
    }

    /**
     * Returns the repository's leave result as Success, and HTTP and other failures as Failure.
     */
    private suspend fun leaveConversation(action: Action.LeaveConversation): Effect {
        return try {
            authenticationErrorHandler.withAuthErrorHandling {
                Effect.LeaveConversationResult(
                    ConversationKitResult.Success(userActionProcessorRepository.leaveConversation(action.conversationId))
                )
            }
        } catch (e: HttpException) {
            Effect.LeaveConversationResult(ConversationKitResult.Failure(e))
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Effect.LeaveConversationResult(ConversationKitResult.Failure(e))
        }
    }

    /**
     * A missing user, no more messages and a missing conversation all yield None, so none of them
     * is reported. HTTP and other failures report Failure along with the conversation the
     * repository currently holds, read again inside the catch.
     */
    private suspend fun loadMoreMessages(action: Action.LoadMoreMessages): Effect {
        return try {
            authenticationErrorHandler.withAuthErrorHandling {
                val conversation = userActionProcessorRepository.loadMoreMessages(action)
                Effect.LoadMoreMessagesResult(
                    action.conversationId,
                    conversation,
                    0.0,
                    ConversationKitResult.Success(conversation)
                )
            }
        } catch (e: UserNotFoundException) {
            Effect.None
        } catch (e: NoMoreMessagesException) {
            Effect.None
        } catch (e: ConversationNotFoundException) {
            Effect.None
        } catch (e: HttpException) {
            val conversationId = action.conversationId
            val conversation = userActionProcessorRepository.getConversation(conversationId)
            Effect.LoadMoreMessagesResult(conversationId, conversation, 0.0, ConversationKitResult.Failure(e))
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            val conversationId = action.conversationId
            val conversation = userActionProcessorRepository.getConversation(conversationId)
            Effect.LoadMoreMessagesResult(conversationId, conversation, 0.0, ConversationKitResult.Failure(e))
        }
    }

    /**
     * The JWT is decoded and checked locally before any network call. A token judged invalid
     * short-circuits to invalidateUser with InvalidJwtException, and that call's effect is
     * returned as it is. The Faye client restarts only after the repository login returns a user.
     * UserAlreadyExistsException is reported as UserAlreadyLoggedIn with the stored user.
     */
    private suspend fun loginUser(action: Action.LoginUser): Effect {
        return try {
            if (isInvalid(unwrap(JwtDecoder().decode(action.jwt)) as JwtClaims?)) {
                return authenticationErrorHandler.invalidateUser(InvalidJwtException())
            }
            val user = userActionProcessorRepository.loginUser(action.jwt)
            sunCoFayeClient.restart()
            Effect.LoginUserResult(ConversationKitResult.Success(user))
        } catch (e: UserAlreadyExistsException) {
            val user = userActionProcessorRepository.userStore.getUser()
            Effect.UserAlreadyLoggedIn(ConversationKitResult.Success(user))
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Effect.LoginUserResult(ConversationKitResult.Failure(e))
        }
    }

    /**
     * Steps run in order: server logout, local storage clear, WebView storage wipe, then user
     * invalidation. LogoutUserResult carries invalidateUser's result. If any step throws, the
     * later steps are skipped and a Failure is returned; for example, a failed server logout
     * leaves local data in place.
     */
    private suspend fun logoutUser(): Effect {
        return try {
            userActionProcessorRepository.logoutUser()
            userActionProcessorRepository.localStorage.clear()
            // WebStorage.deleteAllData clears JavaScript storage for every WebView origin in the
            // app process, not only content shown by this library.
            WebStorage.getInstance().deleteAllData()
            val invalidated = authenticationErrorHandler.invalidateUser(null)
            Effect.LogoutUserResult(invalidated.result)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Effect.LogoutUserResult(ConversationKitResult.Failure(e))
        }
    }

    /**
     * The last author is read before addMessage stores the new message; reading it afterwards
     * would see the incoming message itself. A message counts as from an agent only when its
     * metadata has a non-null agent id entry. All others, including those with null metadata,
     * count as bot. Example: a stored last author of BOT and an incoming agent message set the
     * flag to true.
     */
    private suspend fun handleMessageReceived(action: Action.MessageReceived): Effect {
        return try {
            val lastAuthor = lastAuthorType(userActionProcessorRepository.getConversation(action.conversationId))
            val metadata = action.message.metadata
            val author = if (metadata?.get("__zendesk_msg.agent.id") != null) {
                AuthorType.AGENT
            } else {
                AuthorType.BOT
            }
            val conversation = userActionProcessorRepository.addMessage(action.conversationId, action.message)
            Effect.MessageReceived(
                enrichMessage(action.message, conversation),
                action.conversationId,
                conversation,
                // An agent message right after a bot message marks the hand-off to an agent.
                lastAuthor == AuthorType.BOT && author == AuthorType.AGENT
            )
        } catch (e: UserNotFoundException) {
            Effect.None
        } catch (e: ConversationNotFoundException) {
            Effect.None
        }
    }

    /**
     * The message is first stored as pending, then the conversation is read again. metadataManager
     * decides from the conversation's metadata whether the stored conversation fields should be
     * sent with it; a null conversation passes null metadata. A missing message, user or
     * conversation yields None.
     */
    private suspend fun prepareMessage(action: Action.PrepareMessage): Effect {
        return try {
            val message = userActionProcessorRepository.addPendingMessage(action.conversationId, action.message)
            val conversation = userActionProcessorRepository.getConversation(action.conversationId)
            val conversationId = action.conversationId
            val shouldSendFields = metadataManager.shouldSendConversationFields(conversation?.metadata)
            val fields = metadataManager.getConversationFields()
            Effect.MessagePrepared(message, conversationId, conversation, shouldSendFields, fields)
        } catch (e: MessageNotFoundException) {
            Effect.None
        } catch (e: UserNotFoundException) {
            Effect.None
        } catch (e: ConversationNotFoundException) {
            Effect.None
        }
    }

    /**
     * Sends the token through the repository inside auth handling and wraps its return value. HTTP
     * and other failures become a SendPushTokenResult Failure.
     */
    private suspend fun sendPushToken(action: Action.SendPushToken): Effect {
        return try {
            authenticationErrorHandler.withAuthErrorHandling {
                Effect.SendPushTokenResult(
                    ConversationKitResult.Success(userActionProcessorRepository.sendPushToken(action))
                )
            }
        } catch (e: HttpException) {
            Effect.SendPushTokenResult(ConversationKitResult.Failure(e))
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Effect.SendPushTokenResult(ConversationKitResult.Failure(e))
        }
    }
}
