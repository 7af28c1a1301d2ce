/*
 * Publishes a fresh album list to the picker state and re-selects the current album by name.
 */
package app.media

import elnetia.ElneTiaViewModel
import io.trtc.tuikit.quanotra.api.AlbumModel

class UpdateCurrentAlbumJob(
    private val picker: ElneTiaViewModel,
    private val albums: ArrayList<AlbumModel>
) {
    fun run() {
        val state = picker.elneTiaState
        state.updateAllAlbums(albums)
        // Keep the selected album by name, or fall back to the first one
        val stored = state.currentAlbum.value.name
        if (stored.isEmpty()) {
            val first = albums.firstOrNull()
            if (first != null) state.updateCurrentAlbum(first)
        } else {
            val match = albums.firstOrNull { it.name == stored }
            // If the stored name is absent from the new list, the current album is left as it was.
            if (match != null) state.updateCurrentAlbum(match)
        }
    }
}
