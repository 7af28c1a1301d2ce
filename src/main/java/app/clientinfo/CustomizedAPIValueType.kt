/*
 * Analytics value naming the element changed, encoded by CustomizedAPIValueTypeSerializer.
 */
package app.clientinfo

import kotlinx.serialization.Serializable

@Serializable(with = CustomizedAPIValueTypeSerializer::class)
data class CustomizedAPIValueType(
    val elementChanged: String
) : AnalyticsValue() {

    companion object {

    }
}
