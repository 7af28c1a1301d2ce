/*
 * Builds Coil cache keys for Uris. Only android.resource Uris also carry the current night-mode
 * bits, so light and dark variants of one resource get separate keys.
 */
package app.keyer

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri

import coil.key.Keyer
import coil.request.Options

class UriCacheKeyMapper : Keyer<Uri> {

    override fun key(data: Uri, options: Options): String {
        return if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            // The mask keeps only the night-mode bits of uiMode, so a dark configuration appends
            // 32 (UI_MODE_NIGHT_YES) to the Uri string.
            val orientation = options.context.resources.configuration.uiMode and
                    Configuration.UI_MODE_NIGHT_MASK
            "$data-$orientation"
        } else {
            data.toString()
        }
    }
}
