/*
 * Declares the Retrofit endpoint that posts an event batch as the body, with a client query
 * parameter.
 */
package zendesk.analyticskit.android.internal.data

import dto.EventBatch
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

internal interface AnalyticsService {
  @POST("/frontendevents/dl")
  suspend fun postEvents(
    @Query("client") clientId: String,
    @Body events: EventBatch
  )
}
