package prefs

import android.content.SharedPreferences
import app.context.AppContextProvider
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A model whose properties live in the app's shared preferences file of the given name, one key each. */
open class PreferenceStore(val name: String) {
    val preferences: SharedPreferences by lazy {
        AppContextProvider.getAppContext().getSharedPreferences(name, android.content.Context.MODE_PRIVATE)
    }
}

/** A Boolean stored under the property's name; false until set. */
fun booleanPref(default: Boolean = false) = object : ReadWriteProperty<PreferenceStore, Boolean> {
    override fun getValue(thisRef: PreferenceStore, property: KProperty<*>) =
        thisRef.preferences.getBoolean(property.name, default)

    override fun setValue(thisRef: PreferenceStore, property: KProperty<*>, value: Boolean) =
        thisRef.preferences.edit().putBoolean(property.name, value).apply()
}

/** A Long stored under the property's name; 0 until set. */
fun longPref(default: Long = 0L) = object : ReadWriteProperty<PreferenceStore, Long> {
    override fun getValue(thisRef: PreferenceStore, property: KProperty<*>) =
        thisRef.preferences.getLong(property.name, default)

    override fun setValue(thisRef: PreferenceStore, property: KProperty<*>, value: Long) =
        thisRef.preferences.edit().putLong(property.name, value).apply()
}
