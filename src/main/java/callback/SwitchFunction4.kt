package callback

import bd.Invoker4

class SwitchFunction4(val kind: Int) : Invoker4 {
    // Every variant is a no-op callback
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = when (kind) {
        // Arguments are never read, so any values, including null, are accepted.
        0 -> Unit

        1 -> Unit

        else -> Unit
    }
}
