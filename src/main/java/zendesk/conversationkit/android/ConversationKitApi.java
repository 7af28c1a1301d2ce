/*
 * Declares the conversation operations the rest of the program calls: reading configuration and
 * the metadata store, querying conversations, users and messages, sending text, files, quick
 * replies, postbacks and coordinates, and managing listeners and push tokens. Most methods return
 * Object and take a callback-style last parameter, usually named $completion, which is how Kotlin
 * suspend functions look when called from Java. Only invalidate, addListener, removeListener and
 * setAuthenticator are plain void calls; getConfig and getMetadataStore return typed values
 * directly.
 */
package zendesk.conversationkit.android;

import events.ConversationEventListener;
import model.AppRule;
import app.serialization.DeviceIdentity;
import app.serialization.EssentialMessageData;
import model.PushToken;

import zendesk.android.internal.proactivemessaging.AppListUploader;
import zendesk.conversationkit.android.internal.metadata.MetadataStore;
import zendesk.messaging.android.internal.ConversationInitSuspend;
import zendesk.messaging.android.internal.ProactiveMessageHandler;
import zendesk.messaging.android.internal.conversationscreen.MetadataUpdateContinuation;
import zendesk.messaging.android.internal.conversationscreen.ResendMessageCoroutine;
import zendesk.messaging.android.internal.conversationscreen.SendActivityCoroutine;
import zendesk.messaging.android.internal.conversationscreen.DoubleStateContinuation;
import zendesk.messaging.android.internal.conversationscreen.ContinuationD2;
import zendesk.messaging.android.internal.conversationscreen.waittimebanner.FieldRendering;

public interface ConversationKitApi {
    AppRule getConfig();

    Object getConversations(sc.a_2 $completion);

    Object getConversationById(Integer num, tc.c_2 $completion);

    Object getConversation(sc.a_2 $completion);

    Object getUser(tc.c_2 $completion);

    /**
     * Unlike most of its siblings, this method takes the index as a primitive int, and its last
     * parameter is a ProactiveMessageHandler rather than a $completion.
     */
    Object getMessageAt(int messageIndex, ProactiveMessageHandler handler);

    Object fetchMessage(sc.a_2 $completion);

    MetadataStore getMetadataStore();

    /**
     * Updates one key/value pair per call and uses a dedicated MetadataUpdateContinuation as its
     * completion type.
     */
    Object updateMetadata(String key, String value, MetadataUpdateContinuation $completion);

    void invalidate();

    Object updateWaitTimeBanner(String str, FieldRendering fieldRendering);

    /**
     * historyCount is a plain int and restart is a boolean, so neither can be passed as null.
     */
    Object loadHistory(int historyCount, boolean restart, tc.c_2 $completion);

    Object createConversation(String displayName, tc.c_2 $completion);

    Object deleteConversation(String conversationId, sc.a_2 $completion);

    Object logoutUser(tc.c_2 $completion);

    Object deleteMessage(Integer num, sc.a_2 $completion);

    Object sendMediaMessage(String text, EssentialMessageData file, ResendMessageCoroutine $completion);

    Object sendFile(EssentialMessageData file, String uploadData, tc.i_2 $completion);

    Object sendQuickReply(DeviceIdentity deviceIdentity, String metadata, SendActivityCoroutine $completion);

    Object sendPostback(Integer num, String comparison, ContinuationD2 $completion);

    Object sendCoordinates(String transactionId, double longitude, DoubleStateContinuation $completion);

    /**
     * Pairs with removeListener below, which takes the same ConversationEventListener type.
     */
    void addListener(ConversationEventListener listener);

    Object sendMessage(String text, sc.a_2 $completion);

    void setAuthenticator(ProactiveMessageStatusChanged authenticator);

    void removeListener(ConversationEventListener listener);

    Object removeMessage(int index, ConversationInitSuspend conversationInitSuspend);

    /**
     * registerPushToken takes the token itself, while unregisterPushToken takes only the
     * completion, so unregistering needs no token from the caller.
     */
    Object registerPushToken(PushToken token, AppListUploader $completion);

    Object unregisterPushToken(AppListUploader $completion);
}
