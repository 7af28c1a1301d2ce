package zendesk.messaging.android.internal.conversationscreen

/** How far the conversation screen has come in loading its conversation. */
internal enum class InitSdkState {
    IDLE,
    LOADING,
    SUCCESS,
    FAILED,
}
