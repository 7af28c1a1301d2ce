package app.util

import android.content.SharedPreferences

/** The Flutter side's shared preferences (moved here from the AppUtils grab-bag). */
object FlutterPrefs {
    lateinit var prefs: SharedPreferences

    @JvmStatic
    fun clearPreference(name: String) {
        // Writes an empty value under the "flutter."-prefixed key instead of removing it, so
        // the key stays present. prefs must be assigned before this is called, or the lateinit
        // access throws.
        prefs.edit().putString("flutter.$name", "").apply()
    }
}
