package app.storage

import java.io.File

/**
 * One file a key in [directory], written through [serializer]. What an earlier version kept in
 * [legacyDirectory] (the namespace without its suffix) moves to [directory] the first time.
 */
internal class SerializedStorage(
    val namespace: String,
    legacyDirectory: File,
    private val directory: File,
    private val serializer: JsonConverter,
) : Storage {
    init {
        if (legacyDirectory != directory && legacyDirectory.isDirectory && !directory.exists()) {
            legacyDirectory.renameTo(directory)
        }
    }

    @Synchronized
    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> get(key: String, type: Class<T>): T? {
        val file = File(directory, key)
        return if (file.isFile) serializer.fromJson(type, file.readText()) as T? else null
    }

    @Synchronized
    override fun set(key: String, value: Any?, type: Class<*>) {
        if (value == null) return remove(key)
        directory.mkdirs()
        File(directory, key).writeText(serializer.toJson(type, value))
    }

    @Synchronized
    override fun remove(key: String) {
        File(directory, key).delete()
    }

    @Synchronized
    override fun clear() {
        directory.deleteRecursively()
    }
}
