package app.serialization

/** The metadata a message action carries, as the server sends it. */
typealias Metadata = Map<String, String>
