package app.storage

import android.content.Context

/** Strings and primitives in the shared preferences named [namespace]; null removes a key. */
internal class BasicStorage(namespace: String, context: Context) : Storage {
    private val preferences = context.getSharedPreferences(namespace, Context.MODE_PRIVATE)

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> get(key: String, type: Class<T>): T? {
        if (!preferences.contains(key)) return null
        return when (type) {
            String::class.java -> preferences.getString(key, null)
            Boolean::class.javaObjectType, Boolean::class.java -> preferences.getBoolean(key, false)
            Int::class.javaObjectType, Int::class.java -> preferences.getInt(key, 0)
            Long::class.javaObjectType, Long::class.java -> preferences.getLong(key, 0)
            Float::class.javaObjectType, Float::class.java -> preferences.getFloat(key, 0f)
            else -> throw IllegalArgumentException("basic storage keeps no ${type.name}")
        } as T?
    }

    override fun set(key: String, value: Any?, type: Class<*>) {
        val editor = preferences.edit()
        when (value) {
            null -> editor.remove(key)
            is String -> editor.putString(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> throw IllegalArgumentException("basic storage keeps no ${type.name}")
        }
        editor.apply()
    }

    override fun remove(key: String) = preferences.edit().remove(key).apply()

    override fun clear() = preferences.edit().clear().apply()
}
