package model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/**
 * represents a type of expression. An Expression is a conditional test on a single
 * attribute in a path.
 */
@SerialName("ExpressionClass")
@Serializable
internal data class ExpressionClass(
    val type: ActionType,
    val function: ConditionOperator,
    val target: ContextAttribute,
    val args: List<Expression>
): Expression(){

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
            kotlin.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION) { ListSerializer(Expression.serializer()) }
        )
    }
}
