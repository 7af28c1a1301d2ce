package app.lookup

/**
 * Reads the value stored for a property key in one of the two maps of a [LookupContext].
 */
internal class PropertyLookup(private val kind: Int) : Function2<LookupContext, MemberKey, Any?> {
    override fun invoke(context: LookupContext, key: MemberKey): Any? =
        when (this.kind) {
            0 -> context.constants[key]
            else -> context.properties[key]
        }

    /**
     * Shared instances: propertyLoader uses kind 1, and constantLoader uses kind 0.
     */
    companion object {
        val propertyLoader: PropertyLookup = PropertyLookup(1)
        val constantLoader: PropertyLookup = PropertyLookup(0)
    }
}
