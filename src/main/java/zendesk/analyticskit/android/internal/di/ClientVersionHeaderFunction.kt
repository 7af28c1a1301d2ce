/*
 * Supplies the X-Zendesk-Client-Version header value as a fixed string.
 */
package zendesk.analyticskit.android.internal.di

class ClientVersionHeaderFunction : suspend () -> String {

    override suspend fun invoke(): String {
        return "1.15.0"
    }
}
