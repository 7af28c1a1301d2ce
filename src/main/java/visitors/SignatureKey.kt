package visitors

/** A member's JVM signature, the key its annotations are stored under; a parameter's adds "@index". */
data class SignatureKey(val value: String)
