/*
 * Reads and writes flags, per-event counters and JSON string lists in the primary preferences, and
 * each write is applied asynchronously through an editor. The lists share one Moshi adapter, and
 * reads go through PrefsReader with an empty-list default.
 */
package app.session

import android.content.SharedPreferences
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import prefs.PrefsReader

/**
 * The app's own flags and small lists, kept in the primary preferences.
 */
class PrefsManager(@JvmField var preferences: SharedPreferences) {

    lateinit var secondaryPreferences: SharedPreferences

    private val listType = Types.newParameterizedType(List::class.java, String::class.java)
    private val listAdapter by lazy { Moshi.Builder().build().adapter<List<String>>(listType) }

    /**
     * Each event has its own key, the prefix plus the name; an event that was never marked counts
     * as 0.
     */
    fun getEventCount(key: String): Int = preferences.getInt(EVENT_PREFIX + key, 0)

    /**
     * Reads the current count and writes it back plus one; for example, 2 becomes 3.
     */
    fun markEvent(key: String) {
        preferences.edit().putInt(EVENT_PREFIX + key, getEventCount(key) + 1).apply()
    }

    fun clearEvents() {
        val editor = preferences.edit()
        // Collects the prefixed keys first and removes them on one editor, so a single apply drops
        // every counter.
        preferences.all.keys.filter { it.startsWith(EVENT_PREFIX) }.forEach { editor.remove(it) }
        editor.apply()
    }

    fun isEnabled(): Boolean = preferences.getBoolean(KEY_FOR_REVIEW_ENABLED, false)

    fun loadClubsCodes(): List<String> = PrefsReader.read(preferences, KEY_FOR_CLUBS_CODES, listType, emptyList())

    fun saveClubsCodes(codes: List<String>) {
        preferences.edit().putString(KEY_FOR_CLUBS_CODES, listAdapter.toJson(codes)).apply()
    }

    /** Oldest first, in the order they were added. */
    fun getRecentSearches(): MutableSet<String> =
        LinkedHashSet(PrefsReader.read(preferences, KEY_FOR_RECENT_SEARCHES, listType, emptyList<String>()))

    /**
     * The set's iteration order becomes the stored list order, which getRecentSearches restores as
     * a LinkedHashSet.
     */
    fun saveRecentSearches(searches: Set<String>) {
        preferences.edit().putString(KEY_FOR_RECENT_SEARCHES, listAdapter.toJson(searches.toList())).apply()
    }

    /** A session is stored once its device was registered for push messages. */
    fun hasStoredSession(): Boolean = preferences.getBoolean(KEY_FOR_PUSH_REGISTERED, false)

    fun markPushRegistered() {
        preferences.edit().putBoolean(KEY_FOR_PUSH_REGISTERED, true).apply()
    }

    /**
     * Only the push flag is removed, so hasStoredSession returns false afterwards while the
     * counters and lists stay.
     */
    fun resetFlags() {
        preferences.edit().remove(KEY_FOR_PUSH_REGISTERED).apply()
    }

    fun clear() {
        preferences.edit().clear().apply()
    }

    private companion object {
        const val EVENT_PREFIX = "KEY_FOR_EVENT_"
        const val KEY_FOR_REVIEW_ENABLED = "KEY_FOR_REVIEW_ENABLED"
        const val KEY_FOR_CLUBS_CODES = "KEY_FOR_SUBSCRIBED_CLUBS_CODES"
        const val KEY_FOR_RECENT_SEARCHES = "KEY_FOR_RECENT_SEARCHES"
        const val KEY_FOR_PUSH_REGISTERED = "KEY_FOR_PUSH_REGISTERED"
    }
}
