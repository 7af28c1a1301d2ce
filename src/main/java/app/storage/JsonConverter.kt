package app.storage

/** Turns the values a serialized storage keeps into text and back. */
interface JsonConverter {
    fun fromJson(type: Class<*>, source: String): Any?

    fun toJson(type: Class<*>, obj: Any?): String
}
