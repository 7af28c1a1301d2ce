/*
 * Builds the album list for the picker from a flat media list, then hands it to
 * UpdateCurrentAlbumJob on the main thread. One pass groups items by album name and splits them
 * into videos and photos. The summary albums come first, followed by the per-name albums sorted
 * with BarrageComparator(1).
 */
package app.media

import com.selsaren.business.live.barrage.BarrageComparator
import elnetia.ElneTiaViewModel
import io.trtc.tuikit.quanotra.api.AlbumMediaModel
import io.trtc.tuikit.quanotra.api.AlbumModel
import io.trtc.tuikit.quanotra.api.ElneTiaMediaType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadAlbumsJob(
    private val picker: ElneTiaViewModel,
    private val mediaList: List<AlbumMediaModel>,
    private val includeAllPhotos: Boolean,
    private val includeAllVideos: Boolean
) {
    suspend fun run() {
        val videos = mutableListOf<AlbumMediaModel>()
        val photos = mutableListOf<AlbumMediaModel>()
        val grouped = mutableMapOf<String, MutableList<AlbumMediaModel>>()
        // Group by album name and split into photos and videos
        for (item in mediaList) {
            grouped.getOrPut(item.albumName) { mutableListOf() }.add(item)
            // Any type other than VIDEO is counted as a photo.
            if (item.type == ElneTiaMediaType.VIDEO) videos.add(item) else photos.add(item)
        }
        val resultList = arrayListOf<AlbumModel>()
        if (includeAllPhotos && includeAllVideos) {
            // This combined album reuses the input list itself, with its first item as cover.
            resultList.add(AlbumModel("all Photos and Videos", mediaList, mediaList.firstOrNull()))
        }
        // A kind picked alone keeps its "all" album even when empty.
        if ((includeAllVideos && !includeAllPhotos) || videos.isNotEmpty()) {
            resultList.add(AlbumModel("all Videos", videos, videos.firstOrNull()))
        }
        // Example: only photos requested, no photos, two videos; "all Videos" is added because it
        // is non-empty, and "all Photos" is added empty because photos were picked alone.
        if ((includeAllPhotos && !includeAllVideos) || photos.isNotEmpty()) {
            resultList.add(AlbumModel("all Photos", photos, photos.firstOrNull()))
        }
        resultList += grouped.map { entry ->
            AlbumModel(entry.key, entry.value, entry.value.firstOrNull())
        }.sortedWith(BarrageComparator(1))
        withContext(Dispatchers.Main) {
            UpdateCurrentAlbumJob(picker, resultList).run()
        }
    }
}
