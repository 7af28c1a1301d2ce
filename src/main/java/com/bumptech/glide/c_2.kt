package com.bumptech.glide

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap

/**
 * Holds the application context; NetworkInitializer sets it and WSManager reads it. [v] tells a
 * file's mime type for the messaging screen.
 */
object c_2 {
    lateinit var mContext: Context

    /** The mime type of [uri]: what the content resolver reports for it, else what its extension names. */
    fun v(uri: Uri): String = (if (::mContext.isInitialized) mContext.contentResolver.getType(uri) else null)
        ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString())) ?: "application/octet-stream"
}
