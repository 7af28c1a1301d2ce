/*
 * Takes maps of participant id to network quality and updates this view's quality icon from its
 * own participant's entry. A missing entry leaves the icon unchanged, a quality with no icon path
 * hides it, and any other path is loaded and shown.
 */
package io.trtc.tuikit.atomicxcore.impl.view.call

import android.view.View
import io.trtc.tuikit.atomicxcore.api.device.NetworkQuality
import kotlinx.coroutines.flow.FlowCollector

class NetworkQualityCollector(
    private val viewModel: CallParticipantView
) : FlowCollector<Map<String, NetworkQuality>> {
    override suspend fun emit(value: Map<String, NetworkQuality>) {
        value[viewModel.participantInfo.id]?.let { quality ->
            val iconPath = viewModel.networkQualityIcons[quality]
            if (iconPath.isNullOrEmpty()) {
                viewModel.imageNetworkQuality.visibility = View.GONE
            } else {
                viewModel.imageLoader.loadImage(viewModel.imageNetworkQuality, iconPath)
                viewModel.imageNetworkQuality.visibility = View.VISIBLE
            }
        }
    }
}
