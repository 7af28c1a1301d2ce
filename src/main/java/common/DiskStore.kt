package common

import android.content.Context
import java.io.File
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

/**
 * A store of serializable values on disk, one file a key under the app's files folder [name]; the
 * key-ordered event cache (ConversationBridge kind 2) keeps its values in one and its key list in
 * another. A value that can't be read back counts as absent.
 */
class DiskStore private constructor(private val dir: File) {
    @Synchronized
    fun read(key: String?): Any? {
        val file = fileOf(key) ?: return null
        if (!file.isFile) return null
        return runCatching { file.inputStream().use { s -> ObjectInputStream(s).use { it.readObject() } } }.getOrNull()
    }

    @Synchronized
    fun write(key: String?, value: Serializable?) {
        val file = fileOf(key) ?: return
        dir.mkdirs()
        ObjectOutputStream(file.outputStream()).use { it.writeObject(value) }
    }

    @Synchronized
    fun remove(key: String?) {
        fileOf(key)?.delete()
    }

    @Synchronized
    fun clear() {
        dir.listFiles()?.forEach { it.delete() }
    }

    /** Keys become file names, so they are hex-encoded. */
    private fun fileOf(key: String?): File? =
        if (key.isNullOrEmpty()) null else File(dir, key.toByteArray().joinToString("") { "%02x".format(it) })

    companion object {
        @JvmStatic
        fun open(context: Context, name: String): DiskStore = DiskStore(File(context.filesDir, name))
    }
}
