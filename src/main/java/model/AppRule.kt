package model

/**
 * The messaging configuration of an app, from its channel's settings: the app, where its REST
 * server is, the Android integration this client belongs to, and how REST calls are retried.
 */
data class AppRule(
    val app: App,
    val baseUrl: String,
    val integrationId: String,
    val restRetryPolicy: RestRetryPolicy,
) {
    data class App(val id: String, val name: String, val multiConvoEnabled: Boolean)
}

/** How often and how long apart a refused REST call is tried again. */
data class RestRetryPolicy(
    val maxRetries: Int,
    val delay: Long,
    val unit: java.util.concurrent.TimeUnit,
    val backoffMultiplier: Int,
)
