/*
 * A storage type that carries a JsonConverter for its stored values.
 */
package app.storage

class SerializedStorageType(val serializer: JsonConverter) : StorageType()
