package io.flutter.plugins.sharedpreferences

/** shared_preferences_android's Pigeon string list result: a is the JSON-encoded value, b how it was found. */
data class u0_2(val a: String?, val b: StringListLookupResultType)
