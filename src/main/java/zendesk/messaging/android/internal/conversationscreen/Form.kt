package zendesk.messaging.android.internal.conversationscreen

/** A form shown in the message log, with the values the user has entered by field name. */
internal data class Form(val messageId: String, val fields: Map<String, String>)
