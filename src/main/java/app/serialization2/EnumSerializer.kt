/*
 * Serializes enum constants as strings. Each constant uses its SerialName annotation when present
 * and its Kotlin name otherwise. A string that matches no constant decodes to the given default.
 */
package app.serialization2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

abstract class EnumSerializer<T : Enum<T>>(private val defaultValue: T, values: Array<T>) : KSerializer<T> {

    /**
     * The annotation is read by reflection on the constant's public static field. If two constants
     * share a serial name, the later one in values wins when decoding.
     */
    private val nameToEnum: Map<String, T> = values.associateBy {
        val field = it.javaClass.getField(it.name)

        field.getAnnotation(SerialName::class.java)?.value ?: it.name
    }

    private val enumToName: Map<T, String> = values.associateWith {
        val field = it.javaClass.getField(it.name)

        field.getAnnotation(SerialName::class.java)?.value ?: it.name
    }

    /**
     * values must not be empty, since first() supplies the descriptor name.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        values.first().javaClass.kotlin.simpleName!!,
        PrimitiveKind.STRING
    )

    override fun deserialize(decoder: Decoder): T = nameToEnum[decoder.decodeString()] ?: defaultValue

    /**
     * getValue succeeds only for constants present in values.
     */
    override fun serialize(encoder: Encoder, value: T) = encoder.encodeString(enumToName.getValue(value))
}
