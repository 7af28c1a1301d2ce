package app.serialization

/** The kind of an action a message offers. */
enum class ActionType {
    BUY,
    LINK,
    LOCATION_REQUEST,
    POSTBACK,
    REPLY,
    SHARE,
    WEBVIEW,
}
