package elnetia

import android.content.Context
import androidx.lifecycle.ViewModel
import app.media.MediaUtilsFactory
import app.media.TranscoderFactory
import io.trtc.tuikit.quanotra.api.ElneTiaState
import io.trtc.tuikit.quanotra.api.ElneTiaStoreConfig

/**
 * Picker state and config live here. The store and controller are created only when their lazy
 * values are first read.
 */
class ElneTiaViewModel(context: Context) : ViewModel() {
    val elneTiaState = ElneTiaState()
    var storeConfig: ElneTiaStoreConfig = ElneTiaStoreConfig()
    var hasPendingUpdate = false
    /**
     * Only the application context is kept, so this ViewModel never holds on to the Activity that
     * created it.
     */
    val appContext = context.applicationContext
    val lazyPickerStore = lazy { MediaUtilsFactory.createStore() }
    val lazyPickerController = lazy { TranscoderFactory.createController() }
}
