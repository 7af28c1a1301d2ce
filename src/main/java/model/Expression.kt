package model

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/**
 * A term of a campaign's condition: a call of a function on an attribute ([ExpressionClass]) or a
 * plain value ([BoolValue]). Which one is told by the content, as both have no type of their own.
 */
@Serializable(with = ExpressionSerializer::class)
internal sealed class Expression

internal object ExpressionSerializer : JsonContentPolymorphicSerializer<Expression>(Expression::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<Expression> =
        if (element is JsonObject && "function" in element) ExpressionClass.serializer() else BoolValue.serializer()
}
