package bubble

/** Whether a message of the log was sent by the user (outbound) or to them (inbound). */
enum class MessageDirection { INBOUND, OUTBOUND }
