package app.prefs

import app.state.SelectFieldStateCopier
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * String field of an MMKV-backed store, kept under the property's name.
 */
fun defaultStringField(default: String) = object : ReadWriteProperty<SelectFieldStateCopier, String> {
    override fun getValue(thisRef: SelectFieldStateCopier, property: KProperty<*>) = thisRef.kv.decodeString(property.name, default)!!

    override fun setValue(thisRef: SelectFieldStateCopier, property: KProperty<*>, value: String) {
        thisRef.kv.encode(property.name, value)
    }
}
