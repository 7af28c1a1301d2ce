package io.trtc.tuikit.atomicx.elnetia

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import io.trtc.tuikit.atomicx.basecomponent.theme.ThemeMode
import io.trtc.tuikit.quanotra.api.CompressQuality
import io.trtc.tuikit.quanotra.api.QuanoTraLanguage

/**
 * Opens ElneTiaHostActivity for one pick and hands every event of that pick to sendEvent as a map
 * with an "event" key, on the main thread.
 */
class ElneTiaHandler(
    private val context: Context,
    private val sendEvent: (Map<String, Any?>) -> Unit,
) {
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Reads the config and theme from the Dart side's arguments; keys that are absent keep the
     * defaults of ElneTiaConfig and ElneTiaTheme.
     */
    fun openPicker(arguments: Map<*, *>?) {
        val args = arguments ?: emptyMap<Any, Any>()
        val config = ElneTiaConfig()
        (args["mediaFilter"] as? String)?.let { config.mediaFilter = ElneTiaMediaFilter.valueOf(it) }
        (args["maxSelectionCount"] as? Number)?.let { config.maxSelectionCount = it.toInt() }
        (args["itemsPerRow"] as? Number)?.let { config.itemsPerRow = it.toInt() }
        (args["showsCameraItem"] as? Boolean)?.let { config.showsCameraItem = it }
        (args["style"] as? String)?.let { config.style = ElneTiaStyle.valueOf(it) }
        (args["language"] as? String)?.let { config.language = QuanoTraLanguage.Language.valueOf(it) }
        (args["compressQuality"] as? String)?.let { config.compressQuality = CompressQuality.valueOf(it) }
        (args["maxVideoDurationInSeconds"] as? Number)?.let { config.maxVideoDurationInSeconds = it.toInt() }
        (args["maxOutputFileSizeInMB"] as? Number)?.let { config.maxOutputFileSizeInMB = it.toInt() }
        val theme = ElneTiaTheme(
            (args["themeMode"] as? String)?.let { ThemeMode.valueOf(it) } ?: ThemeMode.SYSTEM,
            args["primaryColor"] as? String,
        )
        pendingConfig = config
        pendingTheme = theme
        pendingListener = createElneTiaListener()
        val intent = Intent(context, ElneTiaHostActivity::class.java)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    private fun post(event: Map<String, Any?>) {
        mainHandler.post { sendEvent(event) }
    }

    private fun createElneTiaListener() = object : ElneTiaListener {
        override fun onCancel() = post(mapOf("event" to "onCancel"))

        override fun onMediaProcessing(albumMedia: AlbumMedia, progress: Float, error: Boolean) = post(
            mapOf("event" to "onMediaProcessing", "media" to albumMedia.toMap(), "progress" to progress.toDouble(), "error" to error)
        )

        override fun onMediaProcessed() = post(mapOf("event" to "onMediaProcessed"))

        override fun onPickConfirm(pickedAlbumMedias: List<AlbumMedia>, textMessage: String?) = post(
            mapOf("event" to "onPickConfirm", "medias" to pickedAlbumMedias.map { it.toMap() }, "textMessage" to textMessage)
        )
    }

    companion object {
        /**
         * What the next ElneTiaHostActivity shows and reports to; cleared when it is destroyed.
         */
        var pendingConfig: ElneTiaConfig? = null
        var pendingTheme: ElneTiaTheme? = null
        var pendingListener: ElneTiaListener? = null

        fun cleanup() {
            pendingConfig = null
            pendingTheme = null
            pendingListener = null
        }
    }
}
