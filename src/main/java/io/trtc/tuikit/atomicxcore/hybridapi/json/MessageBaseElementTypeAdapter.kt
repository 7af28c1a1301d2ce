package io.trtc.tuikit.atomicxcore.hybridapi.json

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.tencent.imsdk.message.CustomElement
import com.tencent.imsdk.message.FaceElement
import com.tencent.imsdk.message.FileElement
import com.tencent.imsdk.message.GroupTipsElement
import com.tencent.imsdk.message.ImageElement
import com.tencent.imsdk.message.LocationElement
import com.tencent.imsdk.message.MergerElement
import com.tencent.imsdk.message.MessageBaseElement
import com.tencent.imsdk.message.SoundElement
import com.tencent.imsdk.message.TextElement
import com.tencent.imsdk.message.VideoElement

/**
 * GSON TypeAdapter for MessageBaseElement
 * Deserialize to specific element type based on 'elementType' field
 */
// 使用 TypeAdapterFactory 来覆盖现有的 TypeHierarchyAdapter
// Use TypeAdapterFactory to override existing TypeHierarchyAdapter
class MessageBaseElementTypeAdapter : TypeAdapterFactory {
    
    /**
     * 获取 elementType 对应的类
     * Returns the corresponding class based on elementType
     */
    private fun getElementClass(elementType: Int): Class<out MessageBaseElement> {
        // Codes outside 1..10 fall back to the base class, so an unknown element still parses,
        // with only its base fields.
        return when (elementType) {
            1 -> TextElement::class.java
            2 -> CustomElement::class.java
            3 -> ImageElement::class.java
            4 -> SoundElement::class.java
            5 -> VideoElement::class.java
            6 -> FileElement::class.java
            7 -> LocationElement::class.java
            8 -> FaceElement::class.java
            9 -> GroupTipsElement::class.java
            10 -> MergerElement::class.java
            else -> MessageBaseElement::class.java
        }
    }
    
    /**
     * 从 JsonObject 中获取 elementType
     * Extract elementType from JsonObject
     */
    private fun getElementType(jsonObject: JsonObject): Int {
        // A missing or null elementType reads as 0 and so maps to the base class; a non-numeric
        // value throws from asInt.
        return jsonObject.get("elementType")?.takeIf { !it.isJsonNull }?.asInt ?: 0
    }

    override fun <T : Any> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        // Returning null lets Gson try the next factory for types outside the MessageBaseElement
        // hierarchy.
        if (!MessageBaseElement::class.java.isAssignableFrom(type.rawType)) {
            return null
        }
        
        // 获取 JsonElement 的 TypeAdapter
        // Get TypeAdapter for JsonElement
        val jsonElementAdapter = gson.getAdapter(JsonElement::class.java)
        
        return (object : TypeAdapter<MessageBaseElement?>() {
            override fun read(reader: JsonReader): MessageBaseElement? {
                // 使用 JsonElement 的 TypeAdapter 读取
                // Use JsonElement TypeAdapter to read
                val jsonElement: JsonElement? = jsonElementAdapter.read(reader)
                
                // 处理 null 或空元素
                // Handle null or empty element
                if (jsonElement == null || jsonElement.isJsonNull) {
                    return null
                }
                
                // The whole value is buffered as a tree first because elementType may come after
                // the other fields; a value that is not an object, such as an array, throws here.
                val jsonObject = jsonElement.asJsonObject
                val elementType = getElementType(jsonObject)
                val elementClass = getElementClass(elementType)
                
                // 复用 Gson 的委托机制来委托给具体类型的 adapter
                // Reuse Gson's delegate mechanism to delegate to specific type adapter
                val delegateAdapter =
                    gson.getDelegateAdapter(this@MessageBaseElementTypeAdapter, TypeToken.get(elementClass))
                // getDelegateAdapter skips this factory, so the chosen class is handled by the
                // next adapter in line instead of recursing back here.
                return delegateAdapter.fromJsonTree(jsonElement)
            }

            override fun write(writer: JsonWriter, value: MessageBaseElement?) {
                if (value == null) {
                    writer.nullValue()
                    return
                }
                
                // 直接使用委托机制（不依赖 elementType，因为 elementType 可能为空）
                // Use delegate mechanism directly (don't depend on elementType, as it may be empty)
                val elementClass = value.javaClass
                val delegateAdapter =
                    gson.getDelegateAdapter(this@MessageBaseElementTypeAdapter, TypeToken.get(elementClass))
                // The runtime class is used, so subclass fields are written even when the declared
                // type is MessageBaseElement.
                val jsonElement = delegateAdapter.toJsonTree(value)
                jsonElementAdapter.write(writer, jsonElement)
            }
        }) as TypeAdapter<T>
    }
}
