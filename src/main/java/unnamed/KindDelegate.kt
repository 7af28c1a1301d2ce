package unnamed

import app.player.state.DownloadingStatus
import app.player.state.FileState
import app.player.state.IdleState
import app.player.state.StartState
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.selsaren.lib.upgrade.core.R
import com.taltanix.lib.downloader.Call2
import com.taltanix.lib.downloader.DownloadResponse
import com.taltanix.lib.downloader.ShoppingFormListener
import kotlinx.coroutines.flow.update

/**
 * Merged delegate class; kind picks its role. Kind 0 turns a download's events into the update
 * dialog's state: started, bytes so far, the finished file (offered for install) or, on failure, a
 * toast and the idle state offered for retry.
 */
class KindDelegate(private val target: Any?, private val kind: Int) : ShoppingFormListener {
    private val viewModel: UpdateDialogViewModel
        get() = target as UpdateDialogViewModel

    override fun onStart(call: Call2) {
        viewModel.uiState.update { it.copy(downloadStatus = StartState.INSTANCE) }
    }

    override fun onProgress(call: Call2, downloaded: Long, total: Long) {
        // An unknown total (0) leaves progress null, so the bar is indeterminate.
        val progress = if (total > 0L) downloaded.toFloat() / total else null
        viewModel.uiState.update { it.copy(downloadStatus = DownloadingStatus(progress, downloaded)) }
    }

    override fun onSuccess(call: Call2, response: DownloadResponse) {
        viewModel.uiState.update {
            it.copy(confirmText = StringUtils.getString(R.string.tv_install), downloadStatus = FileState(response.file))
        }
    }

    override fun onFailure(call: Call2, response: DownloadResponse) {
        ToastUtils.showShort(R.string.download_failed)
        viewModel.uiState.update {
            it.copy(confirmText = StringUtils.getString(R.string.retry), downloadStatus = IdleState.INSTANCE)
        }
    }
}
