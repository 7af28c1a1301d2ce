/*
 * Each get call builds one value from the single held instance, chosen by id. Ids 0 and 2 return
 * the base URL from client settings or SDK settings. Id 1 and any other id return a folder under
 * the app cache directory. The held instance must be the type that id expects, or the cast throws
 * ClassCastException.
 */
package zendesk.analyticskit.android.internal.di

import android.content.Context
import factory.InstanceFactory
import inject.Provider2
import java.io.File
import sdksettings.SdkSettings
import settings.ClientSettings

// Shared provider: the id selects which value is read from the held instance.
class AnalyticsKitCacheProvider(
    module: Any?,
    @JvmField val instanceFactory: InstanceFactory,
    @JvmField val id: Int,
) : Provider2 {

    override fun get(): Any = when (id) {
        0 -> {
            val settings = instanceFactory.instance as ClientSettings
            val baseUrl = settings.baseUrl
            com.bumptech.glide.d_2.e(baseUrl)
            baseUrl
        }

        1 -> {
            val context = instanceFactory.instance as Context
            File(context.cacheDir, "zendesk.analyticskit.android")
        }

        2 -> {
            val settings = instanceFactory.instance as SdkSettings
            val baseUrl = settings.baseUrl
            com.bumptech.glide.d_2.e(baseUrl)
            baseUrl
        }

        else -> {
            // Any id other than 0, 1 or 2 lands here, for example 3 or -1, and gets the second
            // cache folder.
            val context = instanceFactory.instance as Context
            File(context.cacheDir, "zendesk.guidekit.android")
        }
    }
}
