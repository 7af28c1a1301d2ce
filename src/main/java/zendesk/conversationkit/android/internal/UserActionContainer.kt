package zendesk.conversationkit.android.internal

/** Carries an attachment download event (finished or failed) from the download watchers to the store. */
internal data class UserActionContainer(val action: Any)
