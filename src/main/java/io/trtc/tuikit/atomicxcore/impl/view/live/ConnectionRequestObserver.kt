/*
 * Converts each optional seat user from a flow into an engine connection user and publishes it as
 * the co-host state's received connection request.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import androidx.lifecycle.MutableLiveData
import com.tencent.cloud.tuikit.engine.extension.TUILiveConnectionManager
import io.trtc.tuikit.atomicxcore.api.live.SeatUserInfo
import io.trtc.tuikit.atomicxcore.impl.live.ConnectionUserConverter
import kotlinx.coroutines.flow.FlowCollector

class ConnectionRequestObserver(
    private val viewState: LiveStateSyncer
) : FlowCollector<SeatUserInfo?> {
    /**
     * A null value clears the pending request instead of being converted.
     */
    override suspend fun emit(value: SeatUserInfo?) {
        (viewState.coreState.coHostState.receivedConnectionRequest as MutableLiveData<TUILiveConnectionManager.ConnectionUser?>).value =
            value?.let { ConnectionUserConverter.toConnectionUser(it) }
    }
}
