package com.selsaren.app

import android.content.ContentValues
import android.graphics.BitmapFactory
import android.media.MediaFormat
import android.media.MediaPlayer
import android.media.PlaybackParams
import android.media.SoundPool
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.media3.exoplayer.MediaExtractorCompat
import mediastore.MediaStoreProvider
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSoundPool
import org.robolectric.shadows.util.DataSource
import java.io.File

/**
 * Start commands: the host's media: MediaStore items, media durations, sound loads.
 *   media <file> [album]   adds an image or video file of this machine to the MediaStore
 * A file (or URL) that a MediaPlayer is given plays for the duration read from it; the shadows below
 * (com/selsaren/app/robolectric.properties) give MediaPlayer its playback params and complete SoundPool loads.
 */
object MediaCommands : StartCommands {
    override fun beforeBoot() {
        // The MediaStore: the stand-in, in place of Robolectric's FakeMediaProvider (read after this, at the boot).
        System.setProperty("robolectric.installFakeMediaProvider", "false")
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, MediaStoreProvider())
        val source = DataSource::class.java.getDeclaredField("dataSource").apply { isAccessible = true }
        ShadowMediaPlayer.setMediaInfoProvider { data ->
            durationMs(probe(source.get(data) as String))?.let { ShadowMediaPlayer.MediaInfo(it, 0) }
        }
    }

    override val commands: Map<String, (StartHost, String) -> Unit> = mapOf("media" to { _, rest -> add(rest) })

    /** Adds the file's row to the MediaStore; Robolectric's content resolver serves its bytes. */
    private fun add(rest: String) {
        val file = File(rest.substringBefore(' ')).absoluteFile
        require(file.isFile) { "no file $file" }
        val album = rest.substringAfter(' ', "").ifBlank { file.parentFile.name }
        val row = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
            put(MediaStore.MediaColumns.DATE_MODIFIED, file.lastModified() / 1000)
            put(MediaStore.MediaColumns.SIZE, file.length())
            put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, album)
        }
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        file.inputStream().use { BitmapFactory.decodeStream(it, null, bounds) }
        val collection = if (bounds.outWidth > 0) {
            row.put(MediaStore.MediaColumns.MIME_TYPE, bounds.outMimeType)
            row.put(MediaStore.MediaColumns.WIDTH, bounds.outWidth)
            row.put(MediaStore.MediaColumns.HEIGHT, bounds.outHeight)
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        } else {
            val tracks = probe(file.path)
            val video = tracks.firstOrNull { it.getString(MediaFormat.KEY_MIME)!!.startsWith("video/") }
                ?: error("neither an image nor a video: $file")
            row.put(MediaStore.MediaColumns.MIME_TYPE, MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase()))
            row.put(MediaStore.MediaColumns.WIDTH, video.getInteger(MediaFormat.KEY_WIDTH))
            row.put(MediaStore.MediaColumns.HEIGHT, video.getInteger(MediaFormat.KEY_HEIGHT))
            row.put(MediaStore.MediaColumns.DURATION, durationMs(tracks) ?: 0)
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        }
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        val uri = resolver.insert(collection, row)!!
        shadowOf(resolver).registerInputStreamSupplier(uri) { file.inputStream() }
        val columns = arrayOf(MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.WIDTH,
            MediaStore.MediaColumns.HEIGHT, MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, MediaStore.MediaColumns.DURATION)
        resolver.query(uri, columns, null, null, null)!!.use {
            it.moveToFirst()
            println("added $uri: " + columns.indices.joinToString { i -> "${columns[i]}=${it.getString(i)}" })
        }
    }

    /** The tracks that media3's extractors find in a file or at a URL; none where it can't be read. */
    private fun probe(source: String): List<MediaFormat> {
        val extractor = MediaExtractorCompat(RuntimeEnvironment.getApplication())
        return try {
            extractor.setDataSource(source)
            (0 until extractor.trackCount).map { extractor.getTrackFormat(it) }
        } catch (e: Exception) {
            emptyList()
        } finally {
            extractor.release()
        }
    }

    private fun durationMs(tracks: List<MediaFormat>): Int? =
        tracks.filter { it.containsKey(MediaFormat.KEY_DURATION) }.maxOfOrNull { (it.getLong(MediaFormat.KEY_DURATION) / 1000).toInt() }
}

/** Playback params, which Robolectric's MediaPlayer leaves native: a speed above 0 starts the player, as on a device. */
@Implements(MediaPlayer::class)
class PlaybackParamsMediaPlayer : ShadowMediaPlayer() {
    private var params = PlaybackParams()

    @Implementation
    protected fun getPlaybackParams() = params

    @Implementation
    protected fun setPlaybackParams(value: PlaybackParams) {
        params = value
        if (value.speed > 0) start()
    }
}

/** A SoundPool load completes on the main looper, as on a device: loaded when the file can be read. */
@Implements(SoundPool::class)
class LoadCompletingSoundPool : ShadowSoundPool() {
    @Implementation
    override fun load(path: String, priority: Int) = super.load(path, priority).also {
        Handler(Looper.getMainLooper()).post { notifyPathLoaded(path, File(path).canRead()) }
    }
}
