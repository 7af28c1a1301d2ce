package zendesk.conversationkit.android.internal.user.data

import app.auth.AuthApi
import app.serialization.Author
import app.serialization.BuyMessage
import app.serialization.Carousel
import app.serialization.Element
import app.serialization.Email
import app.serialization.FieldOption
import app.serialization.Form
import app.serialization.FormResponse
import app.serialization.Link
import app.serialization.LocationRequest
import app.serialization.MessageActionBuyState
import app.serialization.MessageItem
import app.serialization.MessageSize
import app.serialization.Postback
import app.serialization.SelectElement
import app.serialization.Share
import app.serialization.SourceType
import app.serialization.AuthorType
import app.serialization.Conversation
import app.serialization.ConversationStatus
import app.serialization.ConversationType2
import app.serialization.EssentialMessageData
import app.serialization.FileContent
import app.serialization.ImageContent
import app.serialization.Message
import app.serialization.MessageAction
import app.serialization.MessageStatus
import app.serialization.ReplyAction
import app.serialization.MessageActionSize
import app.serialization.WebViewAction
import app.serialization.Participant
import app.serialization.ProactiveMessage
import app.serialization.RealtimeSettings
import app.serialization.Sent
import app.serialization.TextMessage
import app.serialization.UserResponse
import app.storage.Storage
import conversation.rest.model.ActivityDataDto
import conversation.rest.model.ActivityDataRequestDto
import conversation.rest.model.AppUserRequestDto
import conversation.rest.model.AppUserResponseDto
import conversation.rest.model.ClientDto
import conversation.rest.model.ConversationDto
import conversation.rest.model.CreateConversationRequestDto
import conversation.rest.model.Intent
import conversation.rest.model.EmailInteraction
import conversation.rest.model.FormResponse as FormResponseDto
import conversation.rest.model.Interaction
import conversation.rest.model.MessageActionDto
import conversation.rest.model.MessageDto
import conversation.rest.model.MessageFieldDto
import conversation.rest.model.MetadataDto
import conversation.rest.model.ParticipantDto
import conversation.rest.model.PostbackDto
import conversation.rest.model.PostbackRequestDto
import conversation.rest.model.Select
import conversation.rest.model.SendFieldSelectDto
import conversation.rest.model.SendMessageRequestDto
import conversation.rest.model.Text
import conversation.rest.model.TextInteraction
import conversation.rest.model.UpdateAppUserLocaleDto
import conversation.rest.model.UpdatePushTokenDto
import conversation.rest.model.Upload
import conversation.rest.model.UploadFileDto
import files.LocalAttachment
import java.io.File
import java.net.URLConnection
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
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

/**
 * The user of this device and the conversations read so far, kept in the app's [storage] (the user
 * under [USER], each conversation under its id), so a restart of the app keeps them.
 */
internal class UserStore(private val storage: Storage) {
    @Volatile
    private var user: User? = storage.get(USER, User::class.java)
    val conversations = ConcurrentHashMap<String, Conversation>().also { conversations ->
        user?.conversations?.forEach { c -> storage.get(c.id, Conversation::class.java)?.let { conversations[c.id] = it } }
    }

    fun getUser(): User = user ?: throw UserNotFoundException()

    fun findUser(): User? = user

    fun setUser(user: User) {
        this.user = user
        storage.set(USER, user, User::class.java)
    }

    fun saveConversation(conversation: Conversation) {
        conversations[conversation.id] = conversation
        storage.set(conversation.id, conversation, Conversation::class.java)
    }

    fun removeConversation(conversationId: String): Conversation? =
        conversations.remove(conversationId).also { storage.remove(conversationId) }

    /** Forgets the user; with [keepJwt] the JWT stays, so the caller can log the next user in with it. */
    fun clearUser(keepJwt: Boolean) {
        val jwt = user?.jwt
        user = if (keepJwt && jwt != null) user?.copy(id = "", conversations = emptyList(), sessionToken = null) else null
        conversations.clear()
        storage.clear()
        user?.let { storage.set(USER, it, User::class.java) }
    }

    companion object {
        const val USER = "user"
    }
}

/** What ConversationKit keeps besides the user, in the app's basic [storage]: persisted data, the client id and the push token. */
internal class ConversationKitStorage(private val storage: Storage) {
    private val json = Json

    fun setPersistedData(data: Map<String, String>) {
        storage.set(PERSISTED_DATA, json.encodeToString(MapSerializer(String.serializer(), String.serializer()), data), String::class.java)
    }

    fun getPersistedData(): Map<String, String>? = storage.get(PERSISTED_DATA, String::class.java)
        ?.let { json.decodeFromString(MapSerializer(String.serializer(), String.serializer()), it) }

    val clientId: String? get() = storage.get(CLIENT_ID, String::class.java)

    val pushToken: PushToken? get() = storage.get(PUSH_TOKEN, String::class.java)?.let { PushToken(it) }

    fun setClientId(clientId: String) {
        storage.set(CLIENT_ID, clientId, String::class.java)
    }

    fun setPushToken(pushToken: PushToken) {
        storage.set(PUSH_TOKEN, pushToken.token, String::class.java)
    }

    fun clear() {
        storage.remove(PERSISTED_DATA)
        storage.remove(PUSH_TOKEN)
    }

    companion object {
        const val PERSISTED_DATA = "persisted_data"
        const val CLIENT_ID = "client_id"
        const val PUSH_TOKEN = "push_token"
    }
}

/** The proactive messages shown to this device, kept in [storage] under their ids. */
internal class ProactiveMessagingStorage(private val storage: Storage) {
    fun setProactiveMessage(message: ProactiveMessage?) {
        if (message == null) storage.clear() else storage.set(message.id.toString(), message, ProactiveMessage::class.java)
    }

    fun getProactiveMessage(id: Int) = storage.get(id.toString(), ProactiveMessage::class.java)

    fun removeProactiveMessage(id: Int) {
        storage.remove(id.toString())
    }
}

internal class LocalStorage(
    val userStore: UserStore,
    val conversationKitStorage: ConversationKitStorage,
    val proactiveMessagingStorage: ProactiveMessagingStorage,
) {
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

    suspend fun fetchConversations(userId: String): List<Conversation> = getConversations(Action.GetConversations()).conversations

    suspend fun getConversations(action: Action.GetConversations): UserResponse {
        val user = userStore.getUser()
        val response = rest.getConversations(appId, user.id, header(user), action.offset)
        val conversations = response.conversations.map { it.toConversation(user.id, it.messages.orEmpty().map { m -> m.toMessage() }, false) }
        userStore.setUser(user.copy(conversations = if (action.offset == 0) conversations else (user.conversations + conversations).distinctBy { it.id }))
        return UserResponse(conversations, response.conversationsPagination.hasMore)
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
        val messages = response.messages.orEmpty().map { it.toMessage() }
        return synchronized(this) {
            val local = getConversation(conversationId)?.messages.orEmpty()
            val newest = messages.maxOfOrNull { it.received }
            val kept = local.filter { p -> (p.status !is Sent || newest == null || p.received > newest) && messages.none { it.localId == p.localId || it.id == p.id } }
            save(response.conversation.toConversation(user.id, messages + kept, response.hasPrevious ?: false))
        }
    }

    suspend fun loadMoreMessages(action: Action.LoadMoreMessages): Conversation {
        val user = userStore.getUser()
        val conversation = getConversation(action.conversationId) ?: throw ConversationNotFoundException(action.conversationId)
        if (!conversation.hasPrevious) throw NoMoreMessagesException()
        val page = rest.getMessages(appId, action.conversationId, header(user), action.beforeTimestamp)
        return update(action.conversationId) { current ->
            val older = page.messages.map { it.toMessage() }.filter { m -> current.messages.none { it.id == m.id } }
            current.copy(messages = older + current.messages, hasPrevious = page.hasPrevious ?: false)
        }
    }

    suspend fun leaveConversation(conversationId: String) {
        userStore.getUser()
        userStore.removeConversation(conversationId) ?: throw ConversationNotFoundException(conversationId)
    }

    /** Keeps [message] as pending in its conversation until the server has it, authored by the user. */
    fun addPendingMessage(conversationId: String, message: Message): Message {
        val pending = message.copy(author = message.author.copy(id = userStore.getUser().id))
        update(conversationId) { it.copy(messages = it.messages.filterNot { m -> m.localId == message.localId } + pending) }
        return pending
    }

    /** Sends [message] as the user and returns it as the server stored it. */
    suspend fun sendMessage(conversationId: String, message: Message): Message {
        val user = userStore.getUser()
        getConversation(conversationId) ?: throw ConversationNotFoundException(conversationId)
        val metadata = message.metadata.orEmpty() + (LOCAL_ID to message.localId)
        val content = when (val content = message.content) {
            is TextMessage -> Text("appUser", metadata, content.payload, content.text)
            // A form response sends each field as the user filled it in.
            is FormResponse -> FormResponseDto("appUser", metadata.mapValues { it.value.toString() }, null,
                content.fields.map { interactionOf(it) }.toMutableList(), content.quotedMessageId)
            else -> throw IllegalArgumentException("only text messages and form responses are sent: ${message.content}")
        }
        val request = SendMessageRequestDto(AuthorDto(user.id, "appUser", client), content)
        val sent = rest.sendMessage(appId, conversationId, header(user), request).messages.first().toMessage()
        // Written into the conversation as it is now: messages may have arrived while it was sent.
        update(conversationId) { it.copy(messages = it.messages.filterNot { m -> m.localId == message.localId || m.id == sent.id } + sent) }
        return sent
    }

    /** Adds a message the server delivered, in place of its pending copy if this device sent it. */
    fun addMessage(conversationId: String, message: Message): Conversation {
        userStore.getUser()
        return update(conversationId) { it.copy(messages = it.messages.filterNot { m -> m.id == message.id || m.localId == message.localId } + message) }
    }

    fun updateMessage(conversationId: String, message: Message): Conversation = update(conversationId) { conversation ->
        if (conversation.messages.none { it.id == message.id }) throw MessageNotFoundException(message.id)
        conversation.copy(messages = conversation.messages.map { if (it.id == message.id) message else it })
    }

    /** Reads, changes and writes one conversation at a time, so that no change made meanwhile is lost. */
    @Synchronized
    private fun update(conversationId: String, change: (Conversation) -> Conversation): Conversation =
        save(change(getConversation(conversationId) ?: throw ConversationNotFoundException(conversationId)))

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
        userStore.saveConversation(conversation)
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
            waitTime = waitTime,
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
            "image" -> ImageContent(text.orEmpty(), mediaUrl.orEmpty(), null, mediaType.orEmpty(), mediaSize ?: 0, actions?.mapNotNull { actionOf(it) }, attachmentId, htmlText, altText)
            "file" -> FileContent(text.orEmpty(), altText, mediaUrl.orEmpty(), mediaType.orEmpty(), mediaSize ?: 0, attachmentId)
            "form" -> Form(id, fields.orEmpty().mapNotNull { fieldOf(it) }, blockChatInput)
            "formResponse" -> FormResponse(quotedMessageId.orEmpty(), fields.orEmpty().mapNotNull { fieldOf(it) })
            // Any size other than exactly "large", including none, is compact.
            "carousel" -> Carousel(items.orEmpty().map { item ->
                MessageItem(item.title, item.description, item.actions.mapNotNull { actionOf(it) }, if (item.size == "large") MessageSize.LARGE else MessageSize.COMPACT, item.metadata, item.mediaUrl, item.mediaType)
            }, blockChatInput = blockChatInput)
            else -> TextMessage(text ?: textFallback.orEmpty(), actions?.mapNotNull { actionOf(it) }, htmlText)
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

    /** An action a message or carousel item offers; a kind the SDK does not know is left out. */
    private fun actionOf(action: MessageActionDto): MessageAction? {
        val metadata = action.metadata.orEmpty()
        return when (action.type) {
            "reply" -> ReplyAction(action.id, action.text.orEmpty(), action.payload.orEmpty(), action.iconUrl)
            "link" -> Link(action.id, metadata, action.text.orEmpty(), action.uri.orEmpty(), action.default ?: false, SourceType.BOT)
            "postback" -> Postback(action.id, metadata, action.text.orEmpty(), action.payload.orEmpty(), false)
            "buy" -> BuyMessage(action.id, metadata, action.text.orEmpty(), action.uri.orEmpty(), action.amount ?: 0, action.currency.orEmpty(),
                if (action.state == "paid") MessageActionBuyState.PAID else MessageActionBuyState.OFFERED)
            "share" -> Share(action.id, metadata)
            "locationRequest" -> LocationRequest(action.id, metadata, action.text.orEmpty())
            "webview" -> WebViewAction(action.id, action.text.orEmpty(), action.uri.orEmpty(), action.fallback ?: action.uri.orEmpty(),
                MessageActionSize.entries.firstOrNull { it.name.equals(action.size, true) } ?: MessageActionSize.FULL)
            else -> null
        }
    }

    private fun interactionOf(field: Element): Interaction = when (field) {
        is app.serialization.Text -> TextInteraction(field.id, field.name, field.label, field.text)
        is Email -> EmailInteraction(field.id, field.name, field.label, field.email)
        is SelectElement -> Select(field.id, field.name, field.label, ArrayList(field.selected.map { SendFieldSelectDto(it.name, it.label) }))
    }

    /** A field of a form message; a kind the SDK does not know is left out. */
    private fun fieldOf(field: MessageFieldDto): Element? = when (field.type) {
        "text" -> app.serialization.Text(field.id, field.name, field.label, field.placeholder.orEmpty(), field.minSize ?: 0, field.maxSize ?: Int.MAX_VALUE, field.text.orEmpty())
        "email" -> Email(field.id, field.name, field.label, field.placeholder.orEmpty(), field.email.orEmpty())
        "select" -> SelectElement(field.id, field.name, field.label, field.placeholder.orEmpty(),
            field.options.orEmpty().map { FieldOption(it.name, it.label) }, field.selectSize, field.select.orEmpty().map { FieldOption(it.name, it.label) })
        else -> null
    }

    private val uploadJson = Json { encodeDefaults = true }

    companion object {
        /** The metadata key under which a sent message carries its local id, so its echo replaces it. */
        const val LOCAL_ID = "__local_id"
    }
}
