/*
 * Keeps six pieces of picker state in MutableStateFlows: albums, current album, selection, preview
 * list, current preview and the original-file flag. Each flow is paired with a read-only
 * StateFlow. Each update method replaces the whole value and merges nothing, so callers build the
 * new list themselves. ElneTiaStore does this by copying the current list before editing it. The
 * only change derived from the old value is toggleIsOriginalSelected, which flips the flag.
 */
package io.trtc.tuikit.quanotra.api

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds the picker's observable state. Each flow is exposed read-only, and only internal update
 * methods change it, so outside code must go through ElneTiaStore.
 */
class ElneTiaState {
    /**
     * StateFlow skips an assignment equal to the current value. An update therefore only reaches
     * collectors when the new list differs from the old one.
     */
    private val _allAlbums = MutableStateFlow<List<AlbumModel>>(emptyList())
    val allAlbums: StateFlow<List<AlbumModel>> = _allAlbums.asStateFlow()

    private val _currentAlbum = MutableStateFlow(AlbumModel(""))
    val currentAlbum: StateFlow<AlbumModel> = _currentAlbum.asStateFlow()

    private val _selectedMedias = MutableStateFlow<List<SelectedMediaItem>>(emptyList())
    val selectedMedias: StateFlow<List<SelectedMediaItem>> = _selectedMedias.asStateFlow()

    private val _previewMedias = MutableStateFlow<List<AlbumMediaModel>>(emptyList())
    val previewMedias: StateFlow<List<AlbumMediaModel>> = _previewMedias.asStateFlow()

    private val _currentPreviewMedia = MutableStateFlow<AlbumMediaModel?>(null)
    val currentPreviewMedia: StateFlow<AlbumMediaModel?> = _currentPreviewMedia.asStateFlow()

    private val _isOriginalSelected = MutableStateFlow<Boolean>(false)
    val isOriginalSelected: StateFlow<Boolean> = _isOriginalSelected.asStateFlow()

    internal fun toggleIsOriginalSelected() {
        _isOriginalSelected.value = !_isOriginalSelected.value
    }

    internal fun updateAllAlbums(albums: List<AlbumModel>) {
        _allAlbums.value = albums
    }

    internal fun updateCurrentAlbum(album: AlbumModel) {
        _currentAlbum.value = album
    }

    internal fun updateCurrentPreviewMedia(media: AlbumMediaModel?) {
        _currentPreviewMedia.value = media
    }

    internal fun updatePreviewMedias(medias: List<AlbumMediaModel>) {
        _previewMedias.value = medias
    }

    internal fun updateSelectedMedias(medias: List<SelectedMediaItem>) {
        _selectedMedias.value = medias
    }
}
