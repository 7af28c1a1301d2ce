package app.storage

/** How a [Storage] keeps its values: Basic in shared preferences, [SerializedStorageType] in files. */
sealed class StorageType {
    /** Strings and primitives, in the app's shared preferences. */
    object Basic : StorageType()
}
