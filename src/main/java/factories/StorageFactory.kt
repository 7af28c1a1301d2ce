package factories

import android.content.Context
import app.storage.BasicStorage
import app.storage.SerializedStorage
import app.storage.SerializedStorageType
import app.storage.Storage
import app.storage.StorageType
import java.io.File

/** Makes the SDK's storages: a namespace in shared preferences, or a folder of files under the cache dir. */
object StorageFactory {

    @JvmStatic
    fun create(
        namespace: String,
        context: Context,
        type: StorageType,
        suffix: String?
    ): Storage {
        // SerializedStorageType uses two files, namespace and namespace plus "." and suffix: "prefs" with
        // "v2" gives cacheDir/prefs and cacheDir/prefs.v2; a null suffix makes both paths the
        // same.
        return when (type) {
            is StorageType.Basic -> BasicStorage(namespace, context)
            is SerializedStorageType -> {
                val formattedNamespace = namespace + (suffix?.let { ".$it" } ?: "")
                SerializedStorage(
                    formattedNamespace,
                    getCacheFile(context, namespace),
                    getCacheFile(
                        context,
                        namespace.plus(suffix?.let { ".$it" } ?: "")
                    ),
                    type.serializer
                )
            }
        }
    }

    @JvmStatic
    fun getCacheFile(context: Context, namespace: String): File =
        File(context.cacheDir.path + "/" + namespace)
}
