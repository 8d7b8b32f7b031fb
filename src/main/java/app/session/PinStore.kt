package app.session

import android.content.SharedPreferences
import c9.d
import c9.h

class PinStore(private val prefs: SharedPreferences) {
  companion object {
      private const val KEY_FOR_PIN = "KEY_FOR_PIN"
  }

  fun getPin(): String = prefs.d(KEY_FOR_PIN, String::class, "")

  fun checkPin(pin: String): Boolean =
      prefs.h(KEY_FOR_PIN, pin)

  fun clearPin() {
      // apply() updates memory at once and writes to disk in the background, without reporting
      // failure.
      prefs.edit().remove(KEY_FOR_PIN).apply()
  }
}
