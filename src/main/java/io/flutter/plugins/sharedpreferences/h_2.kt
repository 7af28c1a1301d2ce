package io.flutter.plugins.sharedpreferences

/** shared_preferences_android's Pigeon options: a is the file name, b whether to use DataStore. */
data class h_2(val a: String?, val b: Boolean)
