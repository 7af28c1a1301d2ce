/*
 * Loads one batch of up to 120 album items from the picker store, with the query run on a
 * background dispatcher.
 */
package app.media

import elnetia.ElneTiaViewModel
import io.trtc.tuikit.quanotra.api.AlbumMediaModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class StateFlowListLoader(
    private val viewModel: ElneTiaViewModel,
    private val filterInsight: Boolean,
    private val shouldObtainVideoInfo: Boolean,
) {

    suspend fun load(): List<AlbumMediaModel> {
        val repo = viewModel.lazyPickerStore.value
        return withContext(Dispatchers.Default) {
            // A null result from the query becomes an empty list.
            repo.queryMediaListSync(filterInsight, shouldObtainVideoInfo, 120)
        } ?: emptyList()
    }
}
