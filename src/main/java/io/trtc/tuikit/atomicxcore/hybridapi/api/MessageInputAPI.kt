/*
 * Handles the hybrid "sendMessage" request: the message parameter, given as a map or a JSON
 * string, is turned into a MessageInfo. For image, video, sound and file messages, every local or
 * content-URI media path is first copied into a "hybrid_media" cache folder under a name built
 * from the SHA-256 hash of the content. The rewritten message is then passed to the
 * MessageInputStore. Preparation runs on the IO dispatcher inside a main-thread coroutine, so the
 * store call and any failure callback both happen on the main thread. A shared map of pending
 * copies makes concurrent requests for the same path wait for one copy instead of starting their
 * own.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.api

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap

import io.trtc.tuikit.atomicxcore.api.message.MessageBody
import io.trtc.tuikit.atomicxcore.api.message.MessageInfo
import io.trtc.tuikit.atomicxcore.api.message.MessageInputStore
import io.trtc.tuikit.atomicxcore.api.message.MessageType
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.chatCompletionHandler
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.chatFailure
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridRequest
import io.trtc.tuikit.atomicxcore.hybridapi.json.sharedGson

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The context supplies the cache directories, the ContentResolver used to read content URIs and
 * their metadata, and the MIME lookups.
 */
class MessageInputAPI(
    private val context: Context
) {

    /**
     * SupervisorJob keeps one failed send from cancelling the sibling coroutines started for other
     * requests.
     */
    private val mainScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    // In-flight copies keyed by trimmed source path, so concurrent requests for the same file share one copy.
    private val copyingMap = ConcurrentHashMap<String, Deferred<String?>>()

    /**
     * Only "sendMessage" is routed; any other api name is answered at once with error 6017.
     */
    fun callAPI(
        store: MessageInputStore,
        request: HybridRequest,
        callback: (String) -> Unit
    ) {
        when (request.api) {
            "sendMessage" -> sendMessage(store, request, callback)
            else -> callback(
                chatFailure(
                    request,
                    6017,
                    "Unknown api: ${request.api} in MessageInput"
                )
            )
        }
    }

    private fun sendMessage(
        store: MessageInputStore,
        request: HybridRequest,
        callback: (String) -> Unit
    ) {
        // A missing parameter, or one that is neither a Map nor a String, gives null here and is
        // reported as "message is empty".
        val messageInfo = parseMessageInfo(request.params?.get("message"))
        if (messageInfo == null) {
            callback(
                chatFailure(
                    request,
                    6017,
                    "message is empty"
                )
            )
            return
        }
        mainScope.launch {
            // A failure while copying media (a missing file, an unreadable URI, an I/O error) is
            // reported as 6017, and the store is never called for that message.
            val preparedMessageInfo = runCatching { prepareMessageForSend(messageInfo) }
                .getOrElse { throwable ->
                    callback(
                        chatFailure(
                            request,
                            6017,
                            "prepare sendMessage failed: ${throwable.message.orEmpty()}"
                        )
                    )
                    return@launch
                }
            store.sendMessage(preparedMessageInfo, chatCompletionHandler(request, callback))
        }
    }

    private suspend fun prepareMessageForSend(messageInfo: MessageInfo): MessageInfo {
        // Messages that already carry a rawMessage, have no body, or are not a media type are sent
        // unchanged.
        if (messageInfo.rawMessage != null || messageInfo.messageBody == null || !needCacheMediaFile(messageInfo.messageType)) {
            return messageInfo
        }

        return withContext(Dispatchers.IO) {
            // The external cache is preferred; the internal cache is used when externalCacheDir is
            // null.
            val outputDir = File(context.externalCacheDir ?: context.cacheDir, "hybrid_media")
            if (!outputDir.exists() && !outputDir.mkdirs()) {
                throw IllegalStateException("Failed to create cache dir")
            }

            // The five paths are copied one after another; a null or blank path comes back exactly
            // as it was given.
            val copied = messageInfo.messageBody?.copy(
                originalImagePath = copyToCacheIfNeeded(outputDir, messageInfo.messageBody?.originalImagePath),
                videoPath = copyToCacheIfNeeded(outputDir, messageInfo.messageBody?.videoPath),
                videoSnapshotPath = copyToCacheIfNeeded(outputDir, messageInfo.messageBody?.videoSnapshotPath),
                soundPath = copyToCacheIfNeeded(outputDir, messageInfo.messageBody?.soundPath),
                filePath = copyToCacheIfNeeded(outputDir, messageInfo.messageBody?.filePath)
            )
            messageInfo.copy(messageBody = copied)
        }
    }

    private fun needCacheMediaFile(messageType: MessageType): Boolean = when (messageType) {
        MessageType.IMAGE,
        MessageType.VIDEO,
        MessageType.SOUND,
        MessageType.FILE -> true
        else -> false
    }

    private suspend fun copyToCacheIfNeeded(outputDir: File, rawPath: String?): String? {
        // Blank input returns the original untrimmed value, for example "  " stays "  ", while
        // real paths are trimmed before being used as the map key.
        val path = rawPath?.trim()?.ifEmpty { null } ?: return rawPath
        copyingMap[path]?.let { return it.await() }
        val deferred = CompletableDeferred<String?>()
        // putIfAbsent closes the gap between the lookup above and this insert; whichever caller
        // loses the race awaits the winner's result or exception.
        val existing = copyingMap.putIfAbsent(path, deferred)
        if (existing != null) return existing.await()
        return try {
            copyToCacheInternal(outputDir, path).also { deferred.complete(it) }
        } catch (e: Exception) {
            deferred.completeExceptionally(e)
            throw e
        } finally {
            // The two-argument remove deletes only this caller's own entry, so a later request for
            // the same path starts a fresh copy, which the cached-path check or the hash-named
            // file then short-circuits.
            copyingMap.remove(path, deferred)
        }
    }

    // Copies the source into outputDir under a name derived from its SHA-256 content hash.
    private fun copyToCacheInternal(outputDir: File, rawPath: String): String? {
        // A path that already points into the cache folder is returned without copying it again.
        val cached = tryResolveCachedPath(outputDir, rawPath)
        if (cached != null) return cached

        val parsedUri = Uri.parse(rawPath)
        val isUri = parsedUri.scheme?.isNotBlank() == true
        val isAbs = rawPath.startsWith("/") || File(rawPath).isAbsolute
        // A relative path with no scheme is not copied and is passed through as is.
        if (!isUri && !isAbs) return rawPath

        val sourceName = resolveSourceFileName(rawPath, parsedUri)
        val extension = resolveFileExtension(sourceName, parsedUri)
        // The temp file is created in the output folder itself, so the rename below stays within
        // one directory.
        val tempFile = File.createTempFile("tmp_", ".tmp", outputDir)
        val digest = MessageDigest.getInstance("SHA-256")

        return try {
            openInputStream(rawPath, parsedUri).use { input ->
                tempFile.outputStream().use { output ->
                    val buffer = ByteArray(8 * 1024)
                    var read: Int
                    // Each chunk is hashed and written in the same pass, so the source is read
                    // only once.
                    while (input.read(buffer).also { read = it } > 0) {
                        digest.update(buffer, 0, read)
                        output.write(buffer, 0, read)
                    }
                }
            }

            // The name is 64 uppercase hex characters plus an optional extension, so identical
            // content with the same extension always maps to the same file.
            val fileName = buildFinalFileName(digest.digest().toHexString(), extension)
            val dest = File(outputDir, fileName)
            if (dest.exists()) {
                // The hashes already match, so an equal length is taken as the same file and the
                // new copy is discarded; a different length replaces the old file.
                if (dest.length() == tempFile.length()) {
                    tempFile.delete()
                    return dest.absolutePath
                }
                dest.delete()
            }
            // When renameTo fails, the bytes are copied across instead and the temp file is
            // deleted.
            if (!tempFile.renameTo(dest)) {
                tempFile.inputStream().use { input ->
                    dest.outputStream().use { output -> input.copyTo(output) }
                }
                tempFile.delete()
            }
            dest.absolutePath
        } catch (e: Exception) {
            tempFile.delete()
            throw e
        }
    }

    // Returns the canonical path when rawPath already points to a readable file inside outputDir.
    private fun tryResolveCachedPath(outputDir: File, rawPath: String): String? {
        val outputDirPath = outputDir.absolutePath
        // Absolute paths are taken as they are, and a file: URI contributes its path; any other
        // scheme cannot point into the cache.
        val candidate = when {
            rawPath.startsWith(outputDirPath) -> File(rawPath)
            rawPath.startsWith("/") -> File(rawPath)
            else -> {
                val uri = Uri.parse(rawPath)
                if (!uri.scheme.equals("file", ignoreCase = true)) return null
                uri.path?.takeIf { it.isNotBlank() }?.let(::File) ?: return null
            }
        }
        return if (candidate.exists() && candidate.canRead()) {
            val canonicalOutput = outputDir.canonicalFile.absolutePath
            val canonicalCandidate = candidate.canonicalFile.absolutePath
            // Comparing canonical paths resolves ".." segments and links, so "hybrid_media/../x"
            // resolves outside the folder and is rejected.
            if (canonicalCandidate.startsWith(canonicalOutput)) canonicalCandidate else null
        } else null
    }

    private fun openInputStream(rawPath: String, uri: Uri): InputStream = when {
        rawPath.startsWith("/") -> {
            val file = File(rawPath)
            require(file.exists() && file.canRead()) { "File not found: ${file.absolutePath}" }
            file.inputStream()
        }
        uri.scheme.equals("file", ignoreCase = true) -> {
            val path = uri.path?.takeIf { it.isNotBlank() } ?: throw IllegalArgumentException("Invalid file uri: $rawPath")
            val file = File(path)
            require(file.exists() && file.canRead()) { "File not found: ${file.absolutePath}" }
            file.inputStream()
        }
        uri.scheme.equals("content", ignoreCase = true) -> {
            context.contentResolver.openInputStream(uri)
                ?: throw IllegalArgumentException("Cannot open content uri: $uri")
        }
        else -> {
            val file = File(rawPath)
            require(file.isAbsolute) { "Unsupported path: $rawPath" }
            require(file.exists() && file.canRead()) { "File not found: ${file.absolutePath}" }
            file.inputStream()
        }
    }

    /**
     * Uses the same branch order as openInputStream; for content URIs the name comes from the
     * provider's display name.
     */
    private fun resolveSourceFileName(rawPath: String, uri: Uri): String? = when {
        rawPath.startsWith("/") -> File(rawPath).name
        uri.scheme.equals("file", ignoreCase = true) -> uri.path?.let { File(it).name }
        uri.scheme.equals("content", ignoreCase = true) -> queryContentDisplayName(uri)
        else -> File(rawPath).name
    }

    private fun queryContentDisplayName(uri: Uri): String? {
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            // Only the first row is read; a missing DISPLAY_NAME column or an empty cursor gives
            // null.
            if (index >= 0 && cursor.moveToFirst()) return cursor.getString(index)
        }
        return null
    }

    /**
     * The source file name's extension wins; the MIME type is consulted only as a fallback, and
     * only content URIs have one.
     */
    private fun resolveFileExtension(sourceName: String?, uri: Uri): String? {
        sourceName?.let { name -> extractExtension(name)?.let { ext ->
            if (ext.isNotBlank()) return ext
        }}
        guessExtensionFromMimeType(uri)?.let { ext ->
            if (ext.isNotBlank()) return ext
        }
        return null
    }

    private fun extractExtension(fileName: String): String? {
        val index = fileName.lastIndexOf('.')
        // Example: "photo.JPG" gives "JPG" and "a.tar.gz" gives "gz", while ".env", "name." and
        // "a.b-c" give null because of the leading dot, the trailing dot and the hyphen.
        if (index <= 0 || index == fileName.lastIndex) return null
        val ext = fileName.substring(index + 1)
        if (ext.isBlank() || ext.length > 12 || ext.any { !it.isLetterOrDigit() }) return null
        return ext
    }

    private fun guessExtensionFromMimeType(uri: Uri): String? {
        if (!uri.scheme.equals("content", ignoreCase = true)) return null
        val mimeType = context.contentResolver.getType(uri) ?: return null
        return MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
    }

    private fun buildFinalFileName(hash: String, extension: String?): String {
        // A blank extension yields a bare hash with no trailing dot.
        val ext = extension?.trim()?.takeIf { it.isNotEmpty() }
        return if (ext != null) "$hash.$ext" else hash
    }

    /**
     * A map is serialised back to JSON, so both input forms go through the same Gson mapping into
     * MessageInfo.
     */
    private fun parseMessageInfo(value: Any?): MessageInfo? {
        return when (value) {
            is Map<*, *> -> sharedGson.fromJson(sharedGson.toJson(value), MessageInfo::class.java)
            is String -> sharedGson.fromJson(value, MessageInfo::class.java)
            else -> null
        }
    }

    /**
     * Each byte becomes two uppercase hex digits, high nibble first: 0x3A gives "3A", and the byte
     * -1 is masked to 255 and gives "FF".
     */
    private fun ByteArray.toHexString(): String {
        val result = StringBuilder(size * 2)
        for (byte in this) {
            val value = byte.toInt() and 0xFF
            result.append(HEX_CHARS[value ushr 4])
            result.append(HEX_CHARS[value and 0x0F])
        }
        return result.toString()
    }

    companion object {
        private val HEX_CHARS = "0123456789ABCDEF".toCharArray()
    }
}
