/*
 * Maps any enum to JSON through a field named value, found by reflection on the enum class, or
 * through the constant name when there is no such field. The field lookup and its int or string
 * classification happen once per adapter instance, and both read and write branch on them. When
 * reading, numbers match only int values, while strings are tried first against the int or string
 * value and then against the constant names. Input that matches nothing becomes null.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.json

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.lang.reflect.Field

/**
 * Generic type adapter for enums that have a `value` field (int or string)
 * Handles serialization/deserialization based on the `value` field, falling back to the name when reading
 */
internal class EnumTypeAdapter<T : Enum<T>>(private val enumClass: Class<T>) : TypeAdapter<T?>() {
    
    /**
     * getDeclaredField searches only the enum class itself, and isAccessible is needed because
     * Kotlin property backing fields are private; a missing field leaves null and switches the
     * adapter to name-based behaviour.
     */
    private val valueField: Field? = try {
        enumClass.getDeclaredField("value").apply { isAccessible = true }
    } catch (e: NoSuchFieldException) {
        null
    }
    
    /**
     * Both the primitive int and the boxed Integer count, so a value property of type Int or Int?
     * qualifies.
     */
    private val isIntValue: Boolean = valueField?.type == java.lang.Integer.TYPE || 
                                      valueField?.type == java.lang.Integer::class.java
    
    private val isStringValue: Boolean = valueField?.type == String::class.java
    
    override fun read(reader: JsonReader): T? {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        
        val enumConstants = enumClass.enumConstants ?: return null
        
        return when (reader.peek()) {
            JsonToken.NUMBER -> {
                // nextInt throws when the number has a fraction or lies outside the Int range, and
                // that exception propagates out of read.
                val numValue = reader.nextInt()
                if (valueField != null && isIntValue) {
                    enumConstants.firstOrNull { constant ->
                        (valueField.get(constant) as? Int) == numValue
                    }
                } else {
                    null
                }
            }
            
            JsonToken.STRING -> {
                val stringValue = reader.nextString()
                if (valueField != null) {
                    if (isIntValue) {
                        // For example, an int-valued enum given "2" returns the constant whose
                        // value is 2; a non-numeric or unmatched string still falls through to the
                        // name lookup below.
                        val intValue = stringValue.toIntOrNull()
                        if (intValue != null) {
                            val result = enumConstants.firstOrNull { constant ->
                                (valueField.get(constant) as? Int) == intValue
                            }
                            if (result != null) return result
                        }
                    } else if (isStringValue) {
                        val result = enumConstants.firstOrNull { constant ->
                            (valueField.get(constant) as? String) == stringValue
                        }
                        if (result != null) return result
                    }
                }
                // Reached for every unmatched string, and whenever there is no value field, so
                // "RED" resolves to the constant named RED.
                enumConstants.firstOrNull { it.name == stringValue }
            }
            
            else -> {
                reader.skipValue()
                null
            }
        }
    }
    
    override fun write(writer: JsonWriter, value: T?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        
        if (valueField != null) {
            val valueFieldValue = valueField.get(value)
            when {
                // A value that is null at runtime, or a field that is neither int nor String, is
                // written as an empty string.
                valueFieldValue is Int && isIntValue -> writer.value(valueFieldValue)
                valueFieldValue is String && isStringValue -> writer.value(valueFieldValue)
                else -> writer.value("")
            }
        } else {
            // Without a value field the constant name is written, which read accepts through its
            // name fallback.
            writer.value(value.name)
        }
    }
}
