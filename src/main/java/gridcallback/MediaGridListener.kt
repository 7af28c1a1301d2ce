package gridcallback

import io.trtc.tuikit.quanotra.api.AlbumMediaModel

interface MediaGridListener {
    fun onCameraClick()
    fun onImageClick(mediaModel: AlbumMediaModel)
    fun onSelectClick(mediaModel: AlbumMediaModel)
}
