package zendesk.conversationkit.android

/** The state of the connection to the messaging server: ConnectionState under its other name. */
typealias ConnectionStatus = ConnectionState
