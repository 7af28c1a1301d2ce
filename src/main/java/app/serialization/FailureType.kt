package app.serialization

/** Why a message failed to send. */
enum class FailureType {
    NETWORK,
    SERVER,
    UNKNOWN,
}
