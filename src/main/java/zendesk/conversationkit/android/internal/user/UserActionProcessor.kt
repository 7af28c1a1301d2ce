/*
 * Turns any UserAction into a ResultPayload by matching its runtime type inside a coroutineScope.
 * A few branches build the result straight from the action's data and one disconnects inline,
 * while the rest delegate to handler functions declared on UserActionProcessor, passing the whole
 * action, one of its fields, or nothing. Those handlers are extensions on the same processor, so
 * they reach its members such as repository, connectivityObserver and fayeClient. Types with no
 * branch are logged and answered with NoOpResult. Exceptions thrown by a handler are not caught
 * here and leave process unchanged.
 */
package zendesk.conversationkit.android.internal.user

import kotlinx.coroutines.coroutineScope
import logger.Logger
import zendesk.conversationkit.android.Failure
import zendesk.conversationkit.android.UserAlreadyExistsException
import zendesk.conversationkit.android.internal.AuthStateAction
import zendesk.conversationkit.android.internal.AuthStateResult
import zendesk.conversationkit.android.internal.ClearMetadataAction
import zendesk.conversationkit.android.internal.ClearUserAction
import zendesk.conversationkit.android.internal.ClearWebStorageAction
import zendesk.conversationkit.android.internal.ConnectAction
import zendesk.conversationkit.android.internal.ConnectFayeAction
import zendesk.conversationkit.android.internal.CreateConversationAction
import zendesk.conversationkit.android.internal.DisconnectAction
import zendesk.conversationkit.android.internal.DismissProactiveMessageAction
import zendesk.conversationkit.android.internal.DownloadAttachmentAction
import zendesk.conversationkit.android.internal.EmptyResult
import zendesk.conversationkit.android.internal.ErrorResult
import zendesk.conversationkit.android.internal.FailureAction
import zendesk.conversationkit.android.internal.FailureResult
import zendesk.conversationkit.android.internal.FetchConversationByIdAction
import zendesk.conversationkit.android.internal.FetchConversationIdAction
import zendesk.conversationkit.android.internal.FetchConversationsAction
import zendesk.conversationkit.android.internal.FetchConversationsAndUsersAction
import zendesk.conversationkit.android.internal.FetchProactiveMessageAction
import zendesk.conversationkit.android.internal.FetchUserAction
import zendesk.conversationkit.android.internal.FetchUserIdAction
import zendesk.conversationkit.android.internal.LoginUserAction
import zendesk.conversationkit.android.internal.LogoutAction
import zendesk.conversationkit.android.internal.NoOpResult
import zendesk.conversationkit.android.internal.NotSupportedAction
import zendesk.conversationkit.android.internal.ProcessUserAction
import zendesk.conversationkit.android.internal.RefreshProactiveMessagesAction
import zendesk.conversationkit.android.internal.RefreshUserAction
import zendesk.conversationkit.android.internal.RemoveConversationAction
import zendesk.conversationkit.android.internal.RemoveUserAction
import zendesk.conversationkit.android.internal.ResetUserAction
import zendesk.conversationkit.android.internal.ResultPayload
import zendesk.conversationkit.android.internal.SaveUserSettingsAction
import zendesk.conversationkit.android.internal.SendFeedbackAction
import zendesk.conversationkit.android.internal.SendMessageAction
import zendesk.conversationkit.android.internal.SendPushTokenAction
import zendesk.conversationkit.android.internal.SendUserMessageAction
import zendesk.conversationkit.android.internal.UnsubscribeUserAction
import zendesk.conversationkit.android.internal.UpdateMessageMetadataAction
import zendesk.conversationkit.android.internal.UpdateMessageStatusAction
import zendesk.conversationkit.android.internal.UpdateMetadataAction
import zendesk.conversationkit.android.internal.UpdateMetadataKeysAction
import zendesk.conversationkit.android.internal.UpdateMetadataValuesAction
import zendesk.conversationkit.android.internal.UpdateUserAction
import zendesk.conversationkit.android.internal.UpdateUserDetailsAction
import zendesk.conversationkit.android.internal.UserAction
import zendesk.conversationkit.android.internal.UserLocaleAction
import zendesk.conversationkit.android.internal.UserSettingsAction
import zendesk.conversationkit.android.internal.UserSettingsResult
import zendesk.conversationkit.android.internal.UserStatusAction

/** Dispatches a user action to its handler; unhandled actions yield [NoOpResult]. */
internal suspend fun UserActionProcessor.process(
    action: UserAction
): ResultPayload = coroutineScope {
    // The when is the value of the coroutineScope block, so the result of the matching branch
    // becomes the returned ResultPayload, and coroutineScope returns only after any child
    // coroutine started in its scope has finished. Branches are tested from top to bottom and the
    // first matching type wins, so if one action type extends another, reordering the branches can
    // change which handler runs. For example, an AuthStateAction calls no handler at all and only
    // echoes its authState inside an AuthStateResult.
    when (action) {
        is UserSettingsAction -> UserSettingsResult(action.userSettings)
        is ConnectAction -> connect()
        is DisconnectAction -> {
            // Disconnect is handled inline rather than through a handler: the connectivity
            // observer is stopped first, then the faye client is disconnected, both before this
            // branch yields its result.
            connectivityObserver.stop()
            fayeClient.disconnect()
            // EmptyResult is returned whatever the two calls above did, unless one of them throws,
            // in which case the exception leaves process.
            EmptyResult
        }
        is AuthStateAction -> AuthStateResult(action.authState)
        is ClearUserAction -> logout()
        is NotSupportedAction -> ErrorResult(Failure(UserAlreadyExistsException), null)
        is ClearWebStorageAction -> clearWebStorage()
        is LoginUserAction -> loginUser(action)
        is FetchUserAction -> fetchUser()
        is LogoutAction -> handleFayeError(action)
        is SendFeedbackAction -> sendFeedback(action)
        is FetchConversationByIdAction -> fetchConversationById(action.conversationId)
        is RemoveConversationAction -> removeConversation(action.conversationId)
        is FetchUserIdAction -> fetchUserId(action)
        is FetchConversationsAndUsersAction -> fetchConversationsAndUsers(action)
        is SendPushTokenAction -> sendPostback(action)
        is UpdateUserDetailsAction -> updateUser(action)
        is CreateConversationAction -> createConversation(action)
        is FetchConversationIdAction -> fetchConversationId(
            action
        )
        is ConnectFayeAction -> connectFaye(action)
        is SaveUserSettingsAction -> saveUserSettings(action)
        is UnsubscribeUserAction -> unsubscribeUser(action)
        is RemoveUserAction -> removeUser(action)
        is SendMessageAction -> sendMessage(action)
        is SendUserMessageAction -> sendUserMessage(action)
        is UpdateMessageMetadataAction -> updateMessageMetadata(action)
        is UpdateMetadataAction -> updateMetadata(action)
        is UpdateMetadataKeysAction -> updateMetadataKeys(action)
        is FailureAction -> FailureResult(action.throwable)
        is ClearMetadataAction -> clearMetadata()
        is ProcessUserAction -> processUserAction(action)
        is FetchConversationsAction -> fetchConversations(action)
        is DownloadAttachmentAction -> downloadAttachment(action)
        is UpdateUserAction -> updateUserFields(action)
        is DismissProactiveMessageAction -> dismissProactiveMessage(action)
        is FetchProactiveMessageAction -> fetchProactiveMessage(action)
        is RefreshProactiveMessagesAction -> refreshProactiveMessages(action)
        is ResetUserAction -> resetUser()
        is RefreshUserAction -> refreshUser()
        is UpdateMessageStatusAction -> updateMessageStatus(action)
        is UpdateMetadataValuesAction -> updateMetadataValues(action)
        is UserLocaleAction -> updateUserLocale(action)
        is UserStatusAction -> updateUserStatus(action)
        else -> {
            // Logs the action's string form at verbose level, so unhandled types show up in logs
            // without causing a failure.
            Logger.v("$action")
            // Any UserAction subtype without a branch above ends here, and the caller receives
            // NoOpResult instead of an error.
            NoOpResult
        }
    }
}
