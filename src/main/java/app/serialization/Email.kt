package app.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An [Email] address field
 *
 * @property id the id of the field.
 * @property name name of the field.
 * @property label display name of the field.
 * @property placeholder placeholder text for the field.
 * @property email the email address of the [ElementType.EMAIL] element
 */
@Serializable
@SerialName("email")
data class Email(
    override val id: String,
    val name: String,
    override val label: String,
    val placeholder: String,
    val email: String
) : Element(ElementType.EMAIL) {
    /**
     * An explicit equals in a data class replaces the generated one. Compares the five constructor
     * properties.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Email) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (label != other.label) return false
        if (placeholder != other.placeholder) return false
        if (email != other.email) return false

        return true
    }

    /**
     * Mixes the same five properties that equals compares, multiplying by 31 each step, so equal
     * Emails hash equally.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + placeholder.hashCode()
        result = 31 * result + email.hashCode()
        return result
    }

    override fun toString(): String {
        return "Email(id=$id, name=$name, label=$label, placeholder=$placeholder, email=$email)"
    }

    /**
     * Six slots: slot 0 is the element type, and slots 1 to 5 follow the constructor properties,
     * none with an entry here.
     */
    companion object {
        @JvmField
        val childSerializers = arrayOf<Lazy<KSerializer<Any?>>?>(
            lazy(LazyThreadSafetyMode.PUBLICATION) { ElementType.serializer() as KSerializer<Any?> },
            null,
            null,
            null,
            null,
            null
        )
    }
}
