package zendesk.android.settings.internal

import java.util.concurrent.TimeUnit
import model.AppRule
import model.RestRetryPolicy
import retrofit2.http.GET
import retrofit2.http.Path
import settings.model.SettingsResponseDto

/** Fetches the settings of a channel, by its channel key. */
internal interface SettingsRestService {
    @GET("v2/channels/{channelKey}/settings")
    suspend fun getSettings(@Path("channelKey") channelKey: String): SettingsResponseDto
}

/** Reads a channel's settings into the app's messaging configuration. */
internal class SettingsRestClient(private val service: SettingsRestService) {
    suspend fun fetchAppRule(channelKey: String): AppRule {
        val config = service.getSettings(channelKey).settings.sunCoConfig
        val retry = config.restRetryPolicy
        return AppRule(
            AppRule.App(config.app.id, config.app.name, config.app.settings.multiConvoEnabled),
            config.baseUrl.android,
            config.integration.id ?: config.integrations.first { it.type == "android" }.id.orEmpty(),
            RestRetryPolicy(retry.maxRetries, retry.intervals.regular.toLong(), TimeUnit.SECONDS, retry.backoffMultiplier),
        )
    }
}
