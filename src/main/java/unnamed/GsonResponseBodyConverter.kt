package unnamed

import com.google.gson.JsonIOException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter

/**
 * Reads a response body as JSON with the Gson adapter of the declared type.
 */
class GsonResponseBodyConverter<T>(private val adapter: TypeAdapter<T>, private val type: Type) : Converter<ResponseBody, T> {
    override fun convert(value: ResponseBody): T = value.use {
        val reader = JsonReader(it.charStream())
        val result = adapter.read(reader)
        if (reader.peek() != JsonToken.END_DOCUMENT) {
            throw JsonIOException("JSON document for $type was not fully consumed.")
        }
        result
    }
}
