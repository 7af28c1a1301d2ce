// Stands in for the AGConnect SDK's resources reader interface (not served): a config value by key.
package resources

interface ResourcesReader {
    fun getString(key: String, defaultValue: String?): String?
}
