/*
 * Supplies the fixed X-Zendesk-Client header value, which names the Android messaging client.
 */
package zendesk.analyticskit.android.internal.di

class ClientHeaderFunction : suspend () -> String {

    override suspend fun invoke(): String {
        return "mobile/android/sdk/messaging"
    }
}
