package callback


class SwitchFunction4(val kind: Int) : Function4<Any?, Any?, Any?, Any?, Any?> {
    // Every variant is a no-op callback
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = when (kind) {
        // Arguments are never read, so any values, including null, are accepted.
        0 -> Unit

        1 -> Unit

        else -> Unit
    }
}
