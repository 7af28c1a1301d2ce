package model

import app.serialization.FailableMessageContent
import app.serialization.FailedMessage
import app.serialization.FailureType
import java.io.IOException
import retrofit2.HttpException

/** Builds the delivery statuses of messages. */
object MessageStatus

/** The status of a message that failed to send because of [e]: no network, the server, or else. */
fun MessageStatus.failed(e: Throwable): FailableMessageContent = FailedMessage(
    when (e) {
        is IOException -> FailureType.NETWORK
        is HttpException -> FailureType.SERVER
        else -> FailureType.UNKNOWN
    },
)
