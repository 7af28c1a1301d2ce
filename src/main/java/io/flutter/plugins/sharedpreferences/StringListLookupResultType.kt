package io.flutter.plugins.sharedpreferences

/** shared_preferences_android's Pigeon enum: how a string list was found stored. */
enum class StringListLookupResultType(val raw: Int) {
    JSON_ENCODED(0),
    PLATFORM_ENCODED(1),
    UNEXPECTED_STRING(2)
}
