/*
 * Exposes the picker's actions over an ElneTiaViewModel: loading albums, toggling selection within
 * configured limits, toggling the original-file flag, applying an edited bitmap and compressing
 * the selection. Reads go through impl.elneTiaState and writes through its internal update
 * methods. The selection and edit methods copy the current values and publish new ones rather than
 * mutating the lists in place. config reads and writes impl.storeConfig directly, so a change
 * affects the next check or compression call.
 */
package io.trtc.tuikit.quanotra.api

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import elnetia.ElneTiaViewModel
import app.media.MediaUtils
import app.media.ReportUiComponentUsage
import app.media.ScopeHolder
import java.io.File
import kotlinx.coroutines.launch

/**
 * Wraps ElneTiaViewModel with the public picker API. The application context is passed in so
 * that no Activity is held longer than its own lifetime.
 */
class ElneTiaStore(context: Context) : ViewModel() {

    /**
     * Holds the state, the config and the picker controller that every method below reaches
     * through.
     */
    internal val impl = ElneTiaViewModel(context.applicationContext)

    /**
     * Setting replaces the config object in impl. Because ElneTiaStoreConfig has var fields,
     * editing them through this getter also changes the live limits.
     */
    var config: ElneTiaStoreConfig
        get() = impl.storeConfig
        set(value) {
            impl.storeConfig = value
        }

    val state: ElneTiaState
        get() = impl.elneTiaState

    fun loadAllAlbums(isWithVideo: Boolean = true, isWithImage: Boolean = true) {
        // The usage report runs on ScopeHolder.scope, apart from the reload, so neither waits on
        // the other.
        ScopeHolder.scope.launch {
            ReportUiComponentUsage.report()
        }
        // The reload is launched in impl's viewModelScope, so this call returns before reload
        // finishes.
        impl.viewModelScope.launch {
            impl.reload(isWithVideo, isWithImage)
        }
    }

    /**
     * Chooses the loader by the content resolver's MIME type. A type starting with video/ uses
     * MediaUtils.loadVideoThumbnail; any other type, including an unknown (null) one, goes to the
     * image loader.
     */
    fun loadMediaThumbnail(uri: Uri?, size: Int = 100): Bitmap? {
        val thumbnailLoader = impl.lazyPickerController.value.thumbnailLoader
        val context = thumbnailLoader.context
        // A null uri returns null, but only after the controller has already been obtained above.
        if (uri == null) {
            return null
        }
        return try {
            val type = context.contentResolver.getType(uri)
            if (type != null && type.startsWith("video/")) {
                MediaUtils.loadVideoThumbnail(context, uri, size)
            } else {
                thumbnailLoader.loadImageThumbnail(uri, size)
            }
        } catch (e: Throwable) {
            e.message
            null
        }
    }

    /**
     * Suspends until compressMedia returns. With the original flag on, quality is passed as null;
     * otherwise the configured CompressQuality is used. The size limit is passed in both cases.
     */
    suspend fun processSelectedMedias(listener: ElneTiaMediaProcessListener) {
        val isOriginalSelected = impl.elneTiaState.isOriginalSelected.value
        impl.lazyPickerController.value.compressMedia(
            impl.elneTiaState.selectedMedias.value,
            if (isOriginalSelected) null else impl.storeConfig.compressQuality,
            impl.storeConfig.maxOutputFileSizeInMB,
            listener
        )
    }

    fun switchToAlbum(album: AlbumModel) {
        val elneTiaState = impl.elneTiaState
        elneTiaState.updateCurrentAlbum(album)
    }

    /**
     * Removing an already selected item is never blocked. Adding checks count, then duration, then
     * size, and returns the first failure without touching state.
     */
    fun toggleMediaSelection(media: AlbumMediaModel): MediaSelectionResult {
        val elneTiaState = impl.elneTiaState
        val selectedMediaItems = elneTiaState.selectedMedias.value.toMutableList()

        // Matches by id, not by object identity, so an edited copy of a model still toggles the
        // same entry.
        val selectedMediaIndex = selectedMediaItems.indexOfFirst { it.media.id == media.id }
        if (selectedMediaIndex >= 0) {
            selectedMediaItems.removeAt(selectedMediaIndex)
        } else {
            // With maxSelectionCount 9, a tenth add is refused while 9 items are selected.
            if (selectedMediaItems.size >= impl.storeConfig.maxSelectionCount) {
                return MediaSelectionResult.MAX_SELECTION_COUNT_EXCEEDED
            }
            // Duration is in milliseconds and the limit is in seconds: 600 s becomes 600000 ms. A
            // long video is rejected whatever its size. A limit of zero skips the check.
            if (impl.storeConfig.maxVideoDurationInSeconds > 0) {
                // A duration of zero or less is treated as unknown and passes the check.
                if (media.type == ElneTiaMediaType.VIDEO && media.duration > 0) {
                    if (media.duration > impl.storeConfig.maxVideoDurationInSeconds * 1000) {
                        return MediaSelectionResult.VIDEO_DURATION_EXCEEDED
                    }
                }
            }
            // Size is checked here only when the original flag is on; with the flag off, no size
            // limit applies at selection.
            if (elneTiaState.isOriginalSelected.value) {
                if (impl.storeConfig.maxOutputFileSizeInMB > 0) {
                    // With 100 MB the limit is 100 * 1024 * 1024 = 104857600 bytes. toLong keeps
                    // the product from overflowing Int for large limits.
                    if (media.size > impl.storeConfig.maxOutputFileSizeInMB.toLong() * 1024 * 1024) {
                        return MediaSelectionResult.FILE_SIZE_EXCEEDED
                    }
                }
            }
            // New items go to the end with isPendingRemoval false, so the list keeps the order of
            // selection.
            selectedMediaItems.add(SelectedMediaItem(media, false))
        }
        elneTiaState.updateSelectedMedias(selectedMediaItems)
        return MediaSelectionResult.SUCCESS
    }

    /**
     * Turning the flag off always succeeds. Turning it on returns false and leaves the flag
     * unchanged when any selected item exceeds a positive size limit.
     */
    fun toggleOriginalSelection(): Boolean {
        val elneTiaState = impl.elneTiaState
        if (!elneTiaState.isOriginalSelected.value) {
            val fileSizeLimitInBytes = impl.storeConfig.maxOutputFileSizeInMB.toLong() * 1024 * 1024
            // For an empty selection, all() is true, so the flag turns on.
            val isFileSizeAcceptable = impl.storeConfig.maxOutputFileSizeInMB <= 0 ||
                elneTiaState.selectedMedias.value.all { it.media.size <= fileSizeLimitInBytes }
            if (!isFileSizeAcceptable) {
                return false
            }
        }
        elneTiaState.toggleIsOriginalSelected()
        return true
    }

    fun updateCurrentPreviewMedia(media: AlbumMediaModel?) {
        impl.elneTiaState.updateCurrentPreviewMedia(media)
    }

    /**
     * Saves the edit as a JPEG in the cache. It then points every copy of this media at the saved
     * file: the one in the selection, the preview list, the current preview and the current album.
     */
    fun updateEditedBitmap(media: AlbumMediaModel, editedBitmap: Bitmap?) {
        val elneTiaState = impl.elneTiaState

        // A null bitmap skips saving. A null path from saveBitmapToCache has the same effect: the
        // uri falls back to the passed model's uri, and the path and bitmap are cleared.
        val editedPath = editedBitmap?.let { bmp ->
            MediaUtils.saveBitmapToCache(bmp, media.mediaName, impl.appContext, ".jpg")
        }

        val editedUri =
            if (editedPath != null) Uri.fromFile(File(editedPath)) else media.uri

        // Each list holds its own copies, so matching is by id. copy builds new models, which lets
        // each flow see a changed value.
        val updatedSelectedMedias = elneTiaState.selectedMedias.value.map { item ->
            if (item.media.id == media.id) {
                item.copy(
                    media = item.media.copy(
                        uri = editedUri, editedBitmap = editedBitmap, mediaPath = editedPath
                    )
                )
            } else item
        }
        elneTiaState.updateSelectedMedias(updatedSelectedMedias)

        val updatedPreviewMedias = elneTiaState.previewMedias.value.map { m ->
            if (m.id == media.id) {
                m.copy(uri = editedUri, editedBitmap = editedBitmap, mediaPath = editedPath)
            } else m
        }
        elneTiaState.updatePreviewMedias(updatedPreviewMedias)

        elneTiaState.currentPreviewMedia.value?.let { preview ->
            if (preview.id == media.id) {
                elneTiaState.updateCurrentPreviewMedia(
                    preview.copy(uri = editedUri, editedBitmap = editedBitmap, mediaPath = editedPath)
                )
            }
        }

        // Only the current album is rewritten; allAlbums keeps its unedited models.
        val currentAlbum = elneTiaState.currentAlbum.value
        val mediaIndex = currentAlbum.mediaModels.indexOfFirst { it.id == media.id }
        if (mediaIndex >= 0) {
            val updatedMediaList = currentAlbum.mediaModels.toMutableList()
            val oldItem = updatedMediaList[mediaIndex]
            updatedMediaList[mediaIndex] = oldItem.copy(
                uri = editedUri, editedBitmap = editedBitmap, mediaPath = editedPath
            )
            elneTiaState.updateCurrentAlbum(currentAlbum.copy(mediaModels = updatedMediaList))
        }

        // The passed model is also mutated in place, so a caller still holding it sees the new
        // path and bitmap.
        media.mediaPath = editedPath
        media.editedBitmap = editedBitmap
    }

    /**
     * Replaces the preview list as given, without any checks.
     */
    fun updatePreviewMedias(medias: List<AlbumMediaModel>) {
        impl.elneTiaState.updatePreviewMedias(medias)
    }

    /**
     * Replaces the selection as given, skipping the count, duration and size checks that
     * toggleMediaSelection applies.
     */
    fun updateSelectedMedias(medias: List<SelectedMediaItem>) {
        impl.elneTiaState.updateSelectedMedias(medias)
    }
}
