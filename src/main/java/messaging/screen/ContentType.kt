package messaging.screen

/** The kinds of content the messaging screen can be asked to show. */
internal enum class ContentType {
    WEBVIEW_MESSAGE_ACTION,
    FILE,
    TEXT,
    IMAGE,
    CAROUSEL,
    LINK_MESSAGE_ACTION,
}
