/*
 * Wraps a selected media model with a pending-removal flag, which the store sets to false when
 * adding.
 */
package io.trtc.tuikit.quanotra.api

data class SelectedMediaItem(
    val media: AlbumMediaModel,
    val isPendingRemoval: Boolean = false
)
