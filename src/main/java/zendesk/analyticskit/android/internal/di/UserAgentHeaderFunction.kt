/*
 * Builds the User-Agent value. For example, on OS release 14 it gives Zendesk-SDK/1.15.0
 * Android/14 Variant/Messaging.
 */
package zendesk.analyticskit.android.internal.di

import android.os.Build

class UserAgentHeaderFunction : suspend () -> String {

    override suspend fun invoke(): String {
        return String.format(
            "Zendesk-SDK/%s Android/%s Variant/Messaging",
            "1.15.0", Build.VERSION.RELEASE,
        )
    }
}
