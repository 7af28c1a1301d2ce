/*
 * Holds the state, store config and application context a reload works with, plus two helpers
 * built on demand. reload runs a ReloadCoroutine inside coroutineScope, so it suspends until every
 * coroutine started there finishes; it passes includeImages before includeVideos.
 */
package elnetia

import android.content.Context
import androidx.lifecycle.ViewModel
import app.media.MediaUtilsFactory
import app.media.ReloadCoroutine
import app.media.TranscoderFactory
import io.trtc.tuikit.quanotra.api.ElneTiaState
import io.trtc.tuikit.quanotra.api.ElneTiaStoreConfig
import kotlinx.coroutines.coroutineScope

class ElneTiaViewModel(context: Context) : ViewModel() {
    val elneTiaState = ElneTiaState()
    var storeConfig: ElneTiaStoreConfig = ElneTiaStoreConfig()
    var hasPendingUpdate = false
    val appContext = context.applicationContext
    /**
     * Kotlin lazy with a factory object: the helper is built on the first read of value and
     * receives this view model.
     */
    val lazyPickerStore = lazy(MediaUtilsFactory(this))
    val lazyPickerController = lazy(TranscoderFactory(this))

    /**
     * Reloads the albums from MediaStore with the chosen media kinds.
     */
    suspend fun reload(includeVideos: Boolean, includeImages: Boolean) =
        coroutineScope { ReloadCoroutine(this@ElneTiaViewModel, includeImages, includeVideos).invoke(this) }
}
