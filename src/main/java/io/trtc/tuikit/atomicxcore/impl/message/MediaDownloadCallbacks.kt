package io.trtc.tuikit.atomicxcore.impl.message

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.message.MessageInfo

/**
 * One download callback per media resource: each puts the downloaded path into its own field of
 * the message body.
 */
internal class FileDownloadCallback(store: MessageListStoreImpl, message: MessageInfo, handler: CompletionHandler?, path: String) :
    MessageDownloadCallback(store, message, handler, path)

internal class SoundDownloadCallback(store: MessageListStoreImpl, message: MessageInfo, handler: CompletionHandler?, path: String) :
    MessageDownloadCallback(store, message, handler, path, { it.copy(soundPath = path) })

internal class VideoDownloadCallback(store: MessageListStoreImpl, message: MessageInfo, handler: CompletionHandler?, path: String) :
    MessageDownloadCallback(store, message, handler, path, { it.copy(videoPath = path) })

internal class VideoSnapshotDownloadCallback(store: MessageListStoreImpl, message: MessageInfo, handler: CompletionHandler?, path: String) :
    MessageDownloadCallback(store, message, handler, path, { it.copy(videoSnapshotPath = path) })

internal class ThumbImageDownloadCallback(store: MessageListStoreImpl, message: MessageInfo, handler: CompletionHandler?, path: String) :
    MessageDownloadCallback(store, message, handler, path, { it.copy(thumbImagePath = path) })

internal class LargeImageDownloadCallback(store: MessageListStoreImpl, message: MessageInfo, handler: CompletionHandler?, path: String) :
    MessageDownloadCallback(store, message, handler, path, { it.copy(largeImagePath = path) })

internal class OriginalImageDownloadCallback(store: MessageListStoreImpl, message: MessageInfo, handler: CompletionHandler?, path: String) :
    MessageDownloadCallback(store, message, handler, path, { it.copy(originalImagePath = path) })
