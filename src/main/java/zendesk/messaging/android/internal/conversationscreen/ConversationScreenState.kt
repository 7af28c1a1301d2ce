package zendesk.messaging.android.internal.conversationscreen

import app.messaging2.BannerType
import app.messaging2.HiddenBannerType
import app.serialization.Conversation
import ak.LoadState2
import ak.MessagingTheme
import typing.TypingUser
import zendesk.conversationkit.android.ConnectionState

/**
 * Every property has a default, so ConversationScreenState() is the initial screen: no messages or
 * conversation, status IDLE, gallery and camera allowed, input not blocked. Changes are made with
 * copy() of just the differing fields. As a data class, two states with equal fields are equal, so
 * a StateFlow holding it will not emit a copy that changes nothing.
 */
internal data class ConversationScreenState(
    val messagingTheme: MessagingTheme = MessagingTheme.DEFAULT,
    val title: String = "",
    val description: String = "",
    val toolbarImageUrl: String = "",
    val messageLog: List<MessagingItem> = emptyList(),
    val conversation: Conversation? = null,
    val blockChatInput: Boolean = false,
    /**
     * Status of the internal connection of the SDK
     */
    val connectionStatus: ConnectionState? = null,
    /**
     * Whether the gallery can be used or not
     */
    val gallerySupported: Boolean = true,
    /**
     * Whether the camera can be used or not
     */
    val cameraSupported: Boolean = true,
    /**
     * Current value of text in the composer field
     */
    val composerText: String = "",
    /**
     * Id to Form and selected fields
     */
    val mapOfDisplayedForms: MutableMap<String, Form> = mutableMapOf(),
    val typingUser: TypingUser = TypingUser.None,
    val showDeniedPermission: Boolean = false,
    val loadMoreStatus: LoadState2 = LoadState2.NONE,
    val shouldAnnounceMessage: Boolean = false,
    /**
     * Indicates whether the "See latest" view should be visible or not.
     */
    val shouldSeeLatestViewVisible: Boolean = false,
    val isAttachmentsEnabled: Boolean = false,
    val status: FetchState = FetchState.IDLE,
    val scrollToTheBottom: Boolean = false,
    /**
     * Map of current postback statuses for actions.
     * The value isLoading is a boolean to notify the view that a loader needs to be shown in the action.
     */
    val mapOfDisplayedPostbackStatuses: MutableMap<Int, Boolean> = mutableMapOf(),
    /**
     * Indicates whether to show the postback error banner or not.
     */
    val showPostbackErrorBanner: Boolean = false,
    /**
     * Text shown in the postback error banner.
     */
    val postbackErrorText: String = "",
    val authorizationToken: String? = null,
    val waitTimeBannerType: BannerType = HiddenBannerType,
    val isFormFocused: Boolean = false,
    val accessibilityTitle: String = "",
)
