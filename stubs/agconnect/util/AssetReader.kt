// Stands in for the AGConnect SDK's reader of the encrypted config's key parts and values (not
// served). The config stays encrypted: nothing is read from it.
package util

import android.content.Context

object AssetReader {
    @JvmStatic
    fun read(context: Context, fileName: String, prefix: String, key: String): String? =
        throw UnsupportedOperationException("the encrypted config stays encrypted: nothing reads it")
}
