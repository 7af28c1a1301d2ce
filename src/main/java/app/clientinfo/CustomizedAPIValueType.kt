/*
 * Analytics value naming the element changed, encoded by CustomizedAPIValueTypeSerializer.
 */
package app.clientinfo

import kotlinx.serialization.Serializable

@Serializable
data class CustomizedAPIValueType(
    val elementChanged: String
) : AnalyticsValue() {

    companion object {

    }
}
