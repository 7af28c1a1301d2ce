package io.trtc.tuikit.quanotra.api

/**
 * An album of the picker; the name "" stands for no album chosen yet.
 */
data class AlbumModel(
    val name: String,
    val mediaModels: List<AlbumMediaModel> = emptyList(),
    val coverMedia: AlbumMediaModel? = null,
)
