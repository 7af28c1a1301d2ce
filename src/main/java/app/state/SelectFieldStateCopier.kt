package app.state

import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Base of the MMKV-backed stores: a property delegated to one of the field functions below is kept
 * under its own name in the MMKV instance with this id.
 */
open class SelectFieldStateCopier(val mmapId: String) {
    val kv: MMKV by lazy { MMKV.mmkvWithID(mmapId) }
}

fun defaultIntField(default: Int) = object : ReadWriteProperty<SelectFieldStateCopier, Int> {
    override fun getValue(thisRef: SelectFieldStateCopier, property: KProperty<*>) = thisRef.kv.decodeInt(property.name, default)

    override fun setValue(thisRef: SelectFieldStateCopier, property: KProperty<*>, value: Int) {
        thisRef.kv.encode(property.name, value)
    }
}

fun defaultBooleanField(default: Boolean) = object : ReadWriteProperty<SelectFieldStateCopier, Boolean> {
    override fun getValue(thisRef: SelectFieldStateCopier, property: KProperty<*>) = thisRef.kv.decodeBool(property.name, default)

    override fun setValue(thisRef: SelectFieldStateCopier, property: KProperty<*>, value: Boolean) {
        thisRef.kv.encode(property.name, value)
    }
}
