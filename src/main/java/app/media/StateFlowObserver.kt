/*
 * Exposes the picker store's media query with this observer's fixed filter and video-info flags.
 */
package app.media

import elnetia.ElneTiaViewModel

internal class StateFlowObserver(
    private val viewModel: ElneTiaViewModel,
    private val filterInsight: Boolean,
    private val shouldObtainVideoInfo: Boolean,
) {

    suspend fun observe() =
        viewModel.lazyPickerStore.value
            .queryMedia(filterInsight, shouldObtainVideoInfo)
}
