package app.media

import com.tencent.imsdk.v2.V2TIMManager
import org.json.JSONObject

/**
 * Reports that the album picker was used, through the IM SDK's feature-usage entry point, the way
 * the other UI components report theirs.
 */
object ReportUiComponentUsage {
    private const val ALBUM_PICKER_COMPONENT = 1501L

    fun report() {
        val data = JSONObject().put("UIComponentType", ALBUM_PICKER_COMPONENT)
        V2TIMManager.getInstance().callExperimentalAPI("reportTUIFeatureUsage", data.toString(), null)
    }
}
