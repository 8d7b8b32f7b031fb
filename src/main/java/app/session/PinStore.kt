/*
 * Keeps one PIN in SharedPreferences under a fixed key: reading yields an empty string when unset,
 * saving commits synchronously and returns success, and clearing applies asynchronously.
 */
package app.session

import android.content.SharedPreferences

class PinStore(private val prefs: SharedPreferences) {
  companion object {
      private const val KEY_FOR_PIN = "KEY_FOR_PIN"
  }

  fun getPin(): String = prefs.getString(KEY_FOR_PIN, "") ?: ""

  fun savePin(pin: String): Boolean =
      prefs.edit().putString(KEY_FOR_PIN, pin).commit()

  fun clearPin() {
      prefs.edit().remove(KEY_FOR_PIN).apply()
  }
}
