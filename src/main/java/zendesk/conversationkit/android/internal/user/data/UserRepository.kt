package zendesk.conversationkit.android.internal.user.data

import app.auth.AuthApi
import app.serialization.Author
import app.serialization.AuthorType
import app.serialization.Conversation
import app.serialization.ConversationStatus
import app.serialization.ConversationType2
import app.serialization.EssentialMessageData
import app.serialization.FileContent
import app.serialization.ImageContent
import app.serialization.Message
import app.serialization.MessageStatus
import app.serialization.Participant
import app.serialization.ProactiveMessage
import app.serialization.RealtimeSettings
import app.serialization.Sent
import app.serialization.TextMessage
import conversation.rest.model.ActivityDataDto
import conversation.rest.model.ActivityDataRequestDto
import conversation.rest.model.AppUserRequestDto
import conversation.rest.model.AppUserResponseDto
import conversation.rest.model.ClientDto
import conversation.rest.model.ConversationDto
import conversation.rest.model.CreateConversationRequestDto
import conversation.rest.model.Intent
import conversation.rest.model.MessageDto
import conversation.rest.model.MetadataDto
import conversation.rest.model.ParticipantDto
import conversation.rest.model.PostbackDto
import conversation.rest.model.PostbackRequestDto
import conversation.rest.model.SendMessageRequestDto
import conversation.rest.model.Text
import conversation.rest.model.UpdateAppUserLocaleDto
import conversation.rest.model.UpdatePushTokenDto
import conversation.rest.model.Upload
import conversation.rest.model.UploadFileDto
import files.LocalAttachment
import java.io.File
import java.net.URLConnection
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import exceptions.ConversationNotFoundException
import exceptions.MessageNotFoundException
import exceptions.NoMoreMessagesException
import exceptions.ProactiveMessageNotFoundException
import exceptions.UserNotFoundException
import helpers.authorizationHeader
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import jwt.JwtDecoder
import model.ActivityEvent
import model.PushToken
import model.User
import requests.LoginRequestBody
import requests.LogoutRequestBody
import zendesk.conversationkit.android.UserAlreadyExistsException
import zendesk.conversationkit.android.internal.Action
import conversation.rest.model.Author as AuthorDto

/** The user of this device, and the conversations read so far, for as long as the SDK runs. */
internal class UserStore {
    @Volatile
    private var user: User? = null
    val conversations = ConcurrentHashMap<String, Conversation>()

    fun getUser(): User = user ?: throw UserNotFoundException()

    fun findUser(): User? = user

    fun setUser(user: User) {
        this.user = user
    }

    /** Forgets the user; with [keepJwt] the JWT stays, so the caller can log the next user in with it. */
    fun clearUser(keepJwt: Boolean) {
        val jwt = user?.jwt
        user = if (keepJwt && jwt != null) user?.copy(id = "", conversations = emptyList(), sessionToken = null) else null
        conversations.clear()
    }
}

/** What ConversationKit keeps besides the user: persisted data, the client id and the push token. */
internal class ConversationKitStorage {
    private var persistedData: Map<String, String>? = null
    var clientId: String? = null
        private set
    var pushToken: PushToken? = null
        private set

    fun setPersistedData(data: Map<String, String>) {
        persistedData = data
    }

    fun getPersistedData() = persistedData

    fun setClientId(clientId: String) {
        this.clientId = clientId
    }

    fun setPushToken(pushToken: PushToken) {
        this.pushToken = pushToken
    }

    fun clear() {
        persistedData = null
        pushToken = null
    }
}

/** The proactive messages shown to this device. */
internal class ProactiveMessagingStorage {
    private val messages = ConcurrentHashMap<Int, ProactiveMessage>()

    fun setProactiveMessage(message: ProactiveMessage?) {
        if (message == null) messages.clear() else messages[message.id] = message
    }

    fun getProactiveMessage(id: Int) = messages[id]

    fun removeProactiveMessage(id: Int) {
        messages.remove(id)
    }
}

internal class LocalStorage(val userStore: UserStore) {
    val conversationKitStorage = ConversationKitStorage()
    val proactiveMessagingStorage = ProactiveMessagingStorage()

    fun clear() {
        conversationKitStorage.clear()
        proactiveMessagingStorage.setProactiveMessage(null)
        userStore.clearUser(false)
    }
}

/**
 * The user, its conversations and messages: read from the server through [rest] and [auth], and kept
 * in [userStore]. Calls on a user need one to be stored (UserNotFoundException otherwise).
 */
internal class UserRepository(
    private val rest: zendesk.conversationkit.android.internal.rest.SunCoRestService,
    private val auth: AuthApi,
    private val appId: String,
    private val integrationId: String,
    val localStorage: LocalStorage,
    private val appVersion: String? = null,
    private val openUri: (String) -> java.io.InputStream = { java.net.URI(it).toURL().openStream() },
) {
    val userStore: UserStore get() = localStorage.userStore

    private val client: ClientDto
        get() {
            val storage = localStorage.conversationKitStorage
            val clientId = storage.clientId ?: java.util.UUID.randomUUID().toString().also { storage.setClientId(it) }
            return ClientDto(clientId, integrationId, storage.pushToken?.token, appVersion, null)
        }

    private fun header(user: User) = authorizationHeader(user) ?: throw UserNotFoundException()

    suspend fun createUser(action: Action.CreateUser): User {
        if (userStore.findUser()?.id?.isNotEmpty() == true) throw UserAlreadyExistsException.INSTANCE
        return store(rest.createUser(appId, AppUserRequestDto(client)), action.jwt)
    }

    suspend fun loginUser(jwt: String): User {
        val current = userStore.findUser()
        val claims = JwtDecoder().decode(jwt).getOrNull()
        if (current?.jwt != null && current.id.isNotEmpty() && current.externalId == claims?.externalId) {
            throw UserAlreadyExistsException.INSTANCE
        }
        val anonymous = current?.takeIf { it.jwt == null }
        val response = auth.login(appId, "Bearer $jwt", LoginRequestBody(client, anonymous?.id, anonymous?.sessionToken))
        userStore.clearUser(false)
        return store(response, jwt)
    }

    suspend fun logoutUser() {
        val user = userStore.getUser()
        auth.logout(appId, user.id, header(user), LogoutRequestBody(client))
    }

    suspend fun fetchUser(): User {
        val user = userStore.getUser()
        return store(rest.getUser(appId, user.id, header(user)), user.jwt)
    }

    suspend fun refreshUser(): User = fetchUser()

    suspend fun reconnectUser(action: Action.ReconnectUser): User {
        val user = fetchUser()
        user.conversations.forEach { refreshConversation(it.id) }
        return userStore.getUser()
    }

    suspend fun updateUser(action: Action.UpdateUser): User = fetchUser()

    suspend fun updateLocale(locale: String) {
        val user = userStore.getUser()
        rest.updateLocale(appId, user.id, header(user), UpdateAppUserLocaleDto(locale))
        userStore.setUser(user.copy(locale = locale))
    }

    suspend fun sendPushToken(action: Action.SendPushToken): PushToken {
        localStorage.conversationKitStorage.setPushToken(action.pushToken)
        val user = userStore.getUser()
        rest.updatePushToken(appId, user.id, client.id, header(user), UpdatePushTokenDto(action.pushToken.token, integrationId))
        return action.pushToken
    }

    suspend fun fetchConversations(userId: String): List<Conversation> = getConversations(Action.GetConversations())

    suspend fun getConversations(action: Action.GetConversations): List<Conversation> {
        val user = userStore.getUser()
        val response = rest.getConversations(appId, user.id, header(user), action.offset)
        val conversations = response.conversations.map { it.toConversation(user.id, emptyList(), false) }
        userStore.setUser(user.copy(conversations = conversations))
        return conversations
    }

    suspend fun createConversation(userId: String, intent: Intent, metadata: Map<String, String>?): Conversation {
        val user = userStore.getUser()
        val request = CreateConversationRequestDto(ConversationType2.PERSONAL, intent, client, metadata = metadata)
        val response = rest.createConversation(appId, user.id, header(user), request)
        val conversation = response.conversation.toConversation(user.id, response.messages.orEmpty().map { it.toMessage() }, response.hasPrevious ?: false)
        userStore.setUser(user.copy(conversations = user.conversations + conversation))
        return save(conversation)
    }

    fun getConversation(conversationId: String): Conversation? = userStore.conversations[conversationId]

    suspend fun fetchConversation(conversationId: String): Conversation = refreshConversation(conversationId)

    suspend fun refreshConversation(conversationId: String): Conversation {
        val user = userStore.getUser()
        val response = rest.getConversation(appId, conversationId, header(user))
        val pending = getConversation(conversationId)?.messages.orEmpty().filter { it.status !is Sent }
        val messages = response.messages.orEmpty().map { it.toMessage() }
        return save(response.conversation.toConversation(user.id, messages + pending.filter { p -> messages.none { it.localId == p.localId } }, response.hasPrevious ?: false))
    }

    suspend fun loadMoreMessages(action: Action.LoadMoreMessages): Conversation {
        val user = userStore.getUser()
        val conversation = getConversation(action.conversationId) ?: throw ConversationNotFoundException(action.conversationId)
        if (!conversation.hasPrevious) throw NoMoreMessagesException()
        val page = rest.getMessages(appId, action.conversationId, header(user), action.beforeTimestamp)
        val older = page.messages.map { it.toMessage() }.filter { m -> conversation.messages.none { it.id == m.id } }
        return save(conversation.copy(messages = older + conversation.messages, hasPrevious = page.hasPrevious ?: false))
    }

    suspend fun leaveConversation(conversationId: String) {
        userStore.getUser()
        userStore.conversations.remove(conversationId) ?: throw ConversationNotFoundException(conversationId)
    }

    /** Keeps [message] as pending in its conversation until the server has it. */
    fun addPendingMessage(conversationId: String, message: Message): Message {
        userStore.getUser()
        val conversation = getConversation(conversationId) ?: throw ConversationNotFoundException(conversationId)
        save(conversation.copy(messages = conversation.messages.filterNot { it.localId == message.localId } + message))
        return message
    }

    /** Sends [message] as the user and returns it as the server stored it. */
    suspend fun sendMessage(conversationId: String, message: Message): Message {
        val user = userStore.getUser()
        val conversation = getConversation(conversationId) ?: throw ConversationNotFoundException(conversationId)
        val text = (message.content as? TextMessage)?.text ?: throw IllegalArgumentException("only text messages are sent: ${message.content}")
        val request = SendMessageRequestDto(
            AuthorDto(user.id, "appUser", client),
            Text("appUser", (message.metadata.orEmpty() + (LOCAL_ID to message.localId)), null, text),
        )
        val sent = rest.sendMessage(appId, conversationId, header(user), request).messages.first().toMessage()
        save(conversation.copy(messages = conversation.messages.filterNot { it.localId == message.localId || it.id == sent.id } + sent))
        return sent
    }

    /** Adds a message the server delivered, in place of its pending copy if this device sent it. */
    fun addMessage(conversationId: String, message: Message): Conversation {
        userStore.getUser()
        val conversation = getConversation(conversationId) ?: throw ConversationNotFoundException(conversationId)
        return save(conversation.copy(messages = conversation.messages.filterNot { it.id == message.id || it.localId == message.localId } + message))
    }

    fun updateMessage(conversationId: String, message: Message): Conversation {
        val conversation = getConversation(conversationId) ?: throw ConversationNotFoundException(conversationId)
        if (conversation.messages.none { it.id == message.id }) throw MessageNotFoundException(message.id)
        return save(conversation.copy(messages = conversation.messages.map { if (it.id == message.id) message else it }))
    }

    suspend fun sendActivityData(action: Action.SendActivityData) {
        val user = userStore.getUser()
        rest.sendActivity(appId, action.conversationId, header(user), ActivityDataRequestDto(AuthorDto(user.id, "appUser", client), ActivityDataDto(action.activityType)))
    }

    suspend fun markConversationAsRead(conversationId: String) =
        sendActivityData(Action.SendActivityData(conversationId, "conversation:read"))

    fun applyActivityEvent(activity: ActivityEvent): Conversation? = getConversation(activity.conversationId)

    suspend fun sendPostback(action: Action.SendPostback) {
        val user = userStore.getUser()
        rest.sendPostback(appId, action.conversationId, header(user), PostbackRequestDto(AuthorDto(user.id, "appUser", client), PostbackDto(action.actionId)))
    }

    /** Uploads a file of the app (a java.io.File) as a message of the conversation. */
    suspend fun uploadAttachment(action: Action.UploadAttachment) {
        val file = action.attachment as File
        val mimeType = URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream"
        upload(action.conversationId, Upload(file.toURI().toString(), file.name, file.length(), mimeType))
    }

    /** Uploads a file the user picked on the device as a message of the conversation. */
    suspend fun uploadLocalAttachment(action: Action.UploadAttachment) {
        val attachment = action.attachment as LocalAttachment
        upload(action.conversationId, Upload(attachment.uri, attachment.name, attachment.size, attachment.mimeType))
    }

    private suspend fun upload(conversationId: String, upload: Upload): String {
        val user = userStore.getUser()
        getConversation(conversationId) ?: throw ConversationNotFoundException(conversationId)
        val dto = UploadFileDto(AuthorDto(user.id, "appUser", client), MetadataDto(emptyMap()), upload)
        val bytes = openUri(dto.upload.uri).use { it.readBytes() }
        val jsonType = "application/json".toMediaType()
        return rest.uploadFile(
            appId, conversationId, header(user),
            uploadJson.encodeToString(AuthorDto.serializer(), dto.author).toRequestBody(jsonType),
            uploadJson.encodeToString(MetadataDto.serializer(), dto.metadata).toRequestBody(jsonType),
            MultipartBody.Part.createFormData("source", dto.upload.name, bytes.toRequestBody(dto.upload.mimeType.toMediaType())),
        ).messageId
    }

    fun getProactiveMessage(id: Int): ProactiveMessage =
        localStorage.proactiveMessagingStorage.getProactiveMessage(id) ?: throw ProactiveMessageNotFoundException()

    private fun save(conversation: Conversation): Conversation {
        userStore.conversations[conversation.id] = conversation
        return conversation
    }

    private fun store(response: AppUserResponseDto, jwt: String?): User {
        val realtime = response.settings.realtime
        val user = User(
            id = response.appUser.id,
            externalId = response.appUser.userId,
            givenName = response.appUser.givenName,
            surname = response.appUser.surname,
            email = response.appUser.email,
            locale = response.appUser.locale,
            conversations = response.conversations.map { it.toConversation(response.appUser.id, emptyList(), false) },
            realtimeSettings = RealtimeSettings(
                realtime.enabled, realtime.baseUrl, realtime.retryInterval.toLong(), realtime.maxConnectionAttempts,
                realtime.connectionDelay.toLong(), appId = appId, userId = response.appUser.id,
            ),
            sessionToken = response.sessionToken,
            jwt = jwt,
        )
        userStore.setUser(user)
        return user
    }

    private fun ConversationDto.toConversation(userId: String, messages: List<Message>, hasPrevious: Boolean): Conversation {
        val participants = this.participants.orEmpty().map { it.toParticipant() }
        return Conversation(
            id = id,
            displayName = displayName,
            description = description,
            iconUrl = iconUrl,
            type = ConversationType2.entries.firstOrNull { it.name.equals(type, true) || (type == "sdkGroup" && it == ConversationType2.GROUP) } ?: ConversationType2.PERSONAL,
            isDefault = isDefault,
            business = appMakers.orEmpty(),
            businessLastRead = appMakerLastRead?.let { Date((it * 1000).toLong()) },
            lastUpdatedAt = lastUpdatedAt,
            myself = participants.firstOrNull { it.userId == userId },
            participants = participants,
            messages = messages,
            hasPrevious = hasPrevious,
            status = if (status == "idle") ConversationStatus.IDLE else ConversationStatus.ACTIVE,
            metadata = metadata,
            routingStatus = routingStatus,
            createdAt = createdAt?.let { Date((it * 1000).toLong()) },
        )
    }

    private fun ParticipantDto.toParticipant() =
        Participant(id, appUserId, unreadCount ?: 0, lastRead?.let { Date((it * 1000).toLong()) })

    /** A message as the server sends it on the realtime socket or in a reply. */
    fun messageOf(dto: MessageDto): Message = dto.toMessage()

    private fun MessageDto.toMessage(): Message {
        val received = Date((received * 1000).toLong())
        val content = when (type) {
            "image" -> ImageContent(text.orEmpty(), mediaUrl.orEmpty(), null, mediaType.orEmpty(), mediaSize ?: 0, null, attachmentId, htmlText, altText)
            "file" -> FileContent(text.orEmpty(), altText, mediaUrl.orEmpty(), mediaType.orEmpty(), mediaSize ?: 0, attachmentId)
            else -> TextMessage(text ?: textFallback.orEmpty(), null, htmlText)
        }
        return EssentialMessageData(
            id = id,
            author = Author(authorId, if (role == "appUser") AuthorType.USER else AuthorType.BUSINESS, subroles.orEmpty(), name.orEmpty(), avatarUrl),
            status = Sent(),
            created = received,
            received = received,
            ageSeconds = this.received,
            content = content,
            metadata = metadata,
            responseToMessage = quotedMessageId,
            localId = metadata?.get(LOCAL_ID) as? String ?: id,
            remoteId = id,
        )
    }

    private val uploadJson = Json { encodeDefaults = true }

    companion object {
        /** The metadata key under which a sent message carries its local id, so its echo replaces it. */
        const val LOCAL_ID = "__local_id"
    }
}
