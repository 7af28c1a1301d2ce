package analyticsmodel

import app.clientinfo.ClientInfo

/** One messaging analytics event as the tracker builds it: who, when, in which language, and what. */
internal data class ClientEvent(
    val userId: String,
    val clientId: String,
    val eventId: String,
    val appVersion: String,
    val appName: String,
    val date: String,
    val language: String,
    val transcodedEvent: TranscodeResult,
)

/** What happened: the event's category, name and source, and the client it happened on. */
internal data class TranscodeResult(
    val category: String,
    val name: String,
    val source: String,
    val clientInfo: ClientInfo,
)
