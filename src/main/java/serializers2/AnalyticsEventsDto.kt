/*
 * Wraps a list of AnalyticsEventDto so it is serialized as one object under the key events. The
 * companion keeps that list's serializer in a lazily filled array indexed by element number, which
 * AnalyticsEventsDtoSerializer reads.
 */
package serializers2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = AnalyticsEventsDtoSerializer::class)
public data class AnalyticsEventsDto(
    public val events: List<AnalyticsEventDto>
) {
    // Used by the serializer: seen1 has bit 0 set when the required events element was read.
    @OptIn(InternalSerializationApi::class)
    public constructor(
        seen1: Int,
        events: List<AnalyticsEventDto>?
    ) : this(
        events = run {
            // Only bit 0 matters; with seen1 = 0 this throws before events!! can fail.
            if (1 != (seen1 and 1)) {
                throwMissingFieldException(seen1, 1, AnalyticsEventsDtoSerializer.descriptor)
            }
            events!!
        }
    )

    public companion object {
        // Serializer for the events list, created on first use.
        internal val lazySerializers: Array<Lazy<KSerializer<List<AnalyticsEventDto>>>> = arrayOf(lazy(LazyThreadSafetyMode.PUBLICATION) {
            ListSerializer(AnalyticsEventDto.serializer())
        })
    }
}
