package app.session;

import android.content.SharedPreferences;

import inject.Injectable;

/*
 * Provides instances of preferences manager.
 */
public abstract class PreferencesFactory implements Injectable {

    /*
     * Instantiates a preferences manager from shared preferences.
     */
    public static PrefsManager create(SharedPreferences preferences) {
        // Returns a fresh PrefsManager on every call; no instance is cached.
        return new PrefsManager(preferences);
    }
}
