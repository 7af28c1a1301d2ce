/*
 * Screen event carrying a file to open and its MIME type.
 */
package zendesk.messaging.android.internal.conversationscreen

import java.io.File

internal data class OpenFileAttachment(val file: File, val mimeType: String) : ScreenListener
