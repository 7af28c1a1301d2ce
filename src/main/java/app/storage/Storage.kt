package app.storage

/** Values kept by key across restarts of the app. */
interface Storage {
    fun <T : Any> get(key: String, type: Class<T>): T?

    fun set(key: String, value: Any?, type: Class<*>)

    fun remove(key: String)

    fun clear()
}
