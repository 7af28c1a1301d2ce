package zendesk.messaging.android.internal.conversationscreen

import android.content.Context

/** Where the conversation screen reads the name, size and type of a file the user picked. */
internal class FileInfoResolver(val context: Context)
