package model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * represents a type of expression. An Expression is a conditional test on a single
 * attribute in a path.
 */
@SerialName("ExpressionClass")
@Serializable(with = ExpressionClassSerializer::class)
internal data class ExpressionClass(
    val type: ActionType,
    val function: ConditionOperator,
    val target: ContextAttribute,
    val args: List<Payload>
): Payload(){

    /**
     * Slot i serves element i. PUBLICATION mode may build the list serializer more than once under
     * contention, but all callers see one result.
     */
    companion object {

        /**
         * Element serializers created on first use; only [args] has one.
         */
        val lazySerializers = arrayOf(
            null,
            null,
            null,
            kotlin.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION) { Payload.payloadListSerializer() }
        )
    }
}
