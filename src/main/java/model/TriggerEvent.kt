/*
 * Names two page events, serialized as "on_page" and "load_page", and passes UNKNOWN to
 * EnumSerializer together with every value.
 */
package model

import app.serialization2.EnumSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = TriggerTypeSerializer::class)
enum class TriggerEvent {
    @SerialName("on_page")
    ON_PAGE,

    @SerialName("load_page")
    LOAD_PAGE,

    UNKNOWN,
    ;
    companion object
}

internal object TriggerTypeSerializer : EnumSerializer<TriggerEvent>(TriggerEvent.UNKNOWN, TriggerEvent.values())
