package io.trtc.tuikit.atomicxcore.hybridapi.json

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken

/**
 * Hands enums that declare a `value` field to EnumTypeAdapter, so they travel as that value;
 * other enums keep Gson's by-name form.
 */
internal class EnumTypeAdapterFactory : TypeAdapterFactory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        var enumClass: Class<*> = type.rawType
        if (!Enum::class.java.isAssignableFrom(enumClass) || enumClass == Enum::class.java) return null
        // A constant with a body is a subclass of its enum.
        if (!enumClass.isEnum) enumClass = enumClass.superclass
        if (enumClass.declaredFields.none { it.name == "value" }) return null
        // AnyEnum only names a type argument; the adapter works on enumClass itself.
        return EnumTypeAdapter(enumClass as Class<AnyEnum>) as TypeAdapter<T>
    }

    private enum class AnyEnum
}
