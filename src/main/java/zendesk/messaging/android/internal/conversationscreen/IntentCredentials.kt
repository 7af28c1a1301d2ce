package zendesk.messaging.android.internal.conversationscreen

import android.content.Intent

/** The channel key a messaging screen's intent carries. */
internal var Intent.credentials: String?
    get() = getStringExtra(EXTRA_CREDENTIALS)
    set(value) {
        putExtra(EXTRA_CREDENTIALS, value)
    }

private const val EXTRA_CREDENTIALS = "MessagingActivity.EXTRA_CREDENTIALS"
