package app.bridge

import zendesk.android.u

data class ComponentConfig(
    val channelKey: u,
    val baseUrl: String,
    val osVersion: String
) {
    /**
     * Every instance holds the same value, so mixing it into hashCode keeps hashCode consistent
     * with the generated equals.
     */
    val versionName: String = "3.17.0"

    // versionName is not a constructor property, so it is mixed in by hand
    override fun hashCode(): Int {
        var result = channelKey.hashCode()
        result = result * 31 + baseUrl.hashCode()
        result = result * 31 + versionName.hashCode()
        return result * 31 + osVersion.hashCode()
    }

    override fun toString(): String =
        "ZendeskComponentConfig(channelKey=$channelKey, baseUrl=$baseUrl, versionName=$versionName, osVersion=$osVersion)"
}
