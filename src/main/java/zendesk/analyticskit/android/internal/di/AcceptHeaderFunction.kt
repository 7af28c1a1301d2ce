/*
 * Supplies the constant JSON Accept header value on every invocation.
 */
package zendesk.analyticskit.android.internal.di

class AcceptHeaderFunction : suspend () -> String {

    override suspend fun invoke(): String {
        return "application/json"
    }
}
