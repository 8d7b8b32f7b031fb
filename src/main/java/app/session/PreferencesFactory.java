package app.session;

import android.content.SharedPreferences;

import dagger.internal.Factory;

/*
 * Provides instances of preferences manager.
 */
public abstract class PreferencesFactory implements Factory {

    /*
     * Instantiates a preferences manager from shared preferences.
     */
    public static PrefsManager create(SharedPreferences preferences) {
        // Returns a fresh PrefsManager on every call; no instance is cached.
        return new PrefsManager(preferences);
    }
}
