/*
 * Resolves a sound source to a file path on disk and then loads it through a
 * SoundPoolLoadCoroutine on the main dispatcher. A remote source is read fully into memory and
 * copied to a temporary file, and that network read blocks the calling thread.
 */
package xyz.lanreria.audioplayers.player

import java.io.ByteArrayOutputStream
import java.io.File
import java.net.URI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import sources.SourceValue

class LoadSoundSourceCoroutine(
    private val value: SourceValue,
    private val outer: SelectFieldStateCopier,
    private val soundPoolPlayer: SelectFieldStateCopier,
    private val start: Long,
) {

    fun invokeSuspend() {
        // Local sources are used in place, remote ones are downloaded to a temporary file.
        val filePath = if (value.isLocal) {
            value.url.removePrefix("file://")
        } else {
            val bytes = URI.create(value.url).toURL().openStream().use { input ->
                val output = ByteArrayOutputStream()
                val buffer = ByteArray(4096)
                while (true) {
                    val read = input.read(buffer)
                    // read returns -1 at end of stream, which ends the loop.
                    if (read <= 0) break
                    output.write(buffer, 0, read)
                }
                output.toByteArray()
            }
            // The empty suffix gives the file no extension.
            val tempFile = File.createTempFile("sound", "")
            tempFile.outputStream().use {
                it.write(bytes)
                // The file is only removed when the JVM exits, so each download keeps its copy
                // until then.
                tempFile.deleteOnExit()
            }
            tempFile.absolutePath
        }

        // The load step runs on Main and receives the original start value and source unchanged.
        outer.scope.launch(
            Dispatchers.Main,
            block = SoundPoolLoadCoroutine(outer, filePath, soundPoolPlayer, value, start),
        )
    }
}
