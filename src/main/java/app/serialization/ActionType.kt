package app.serialization

import kotlinx.serialization.Serializable

/** The kind of an action a message offers. */
@Serializable
enum class ActionType {
    BUY,
    LINK,
    LOCATION_REQUEST,
    POSTBACK,
    REPLY,
    SHARE,
    WEBVIEW,
}
