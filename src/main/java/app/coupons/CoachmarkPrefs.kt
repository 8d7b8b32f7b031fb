/*
 * Collects the coachmark keys recorded in SharedPreferences: each onboarding key stored as true,
 * plus a stored string set; the extension property recomputes this on every access.
 */
package app.coupons

import android.content.SharedPreferences
import prefs.PrefsReader
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType

val SharedPreferences.loadCoachmarkKeys: HashSet<String>
  get() = collectCoachmarkKeys(this)

private fun collectCoachmarkKeys(preferences: SharedPreferences): HashSet<String> {
  val trackedKeys = HashSet<String>()

  for (key in OnboardingKeys.INSTANCE.keys) {
    // A missing flag reads as false, so that key is left out.
    if (PrefsReader.readOf(preferences, key, Boolean::class, defaultValue = false)) {
      trackedKeys.add(key)
    }
  }

  // Stored set of coachmark keys; an unreadable value counts as empty
  val multi: Set<String> = try {
    val myType: ParameterizedType = Types.newParameterizedType(
      Set::class.java,
      String::class.java
    )
    PrefsReader.read(preferences, "KEY_FOR_DALMEDEX", myType, defaultValue = emptySet<String>())
  } catch (e: Exception) {
    emptySet()
  }
  // The HashSet merges duplicates, so a key found both as a true flag and in the stored set
  // appears once.
  trackedKeys.addAll(multi)
  return trackedKeys
}
