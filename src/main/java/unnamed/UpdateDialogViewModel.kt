/*
 * Holds the update dialog's UI state in a flow that starts with the localized update-now text and
 * an idle status. When the view model is cleared, any downloads that are still active are
 * cancelled.
 */
package unnamed

import androidx.lifecycle.ViewModel
import com.taltanix.lib.downloader.internal.core.Dispatcher
import com.selsaren.lib.upgrade.core.R
import app.player.state.IdleState
import kotlinx.coroutines.flow.MutableStateFlow
import com.blankj.utilcode.util.StringUtils
import downloader.Downloader

class UpdateDialogViewModel : ViewModel() {
    val uiState = MutableStateFlow(
        UpdateDialogState(
            confirmText = StringUtils.getString(R.string.update_now),
            downloadStatus = IdleState.INSTANCE
        )
    )

    var downloader: Downloader? = null

    override fun onCleared() {
        super.onCleared()
        downloader?.let {
            // With no downloader nothing happens. Otherwise the cast requires a Dispatcher, and
            // its lock is held while both lists are walked.
            val dispatcher = it.dispatcher as Dispatcher
            // Cancel every queued and running download.
            synchronized(dispatcher) {
                for (task in dispatcher.asyncCalls) {
                    task.call.cancel()
                }
                for (call in dispatcher.calls) {
                    call.cancel()
                }
            }
        }
    }
}
