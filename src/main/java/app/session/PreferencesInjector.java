package app.session;

import android.content.SharedPreferences;

/*
 * Provide methods to inject preferences into a preferences manager.
 */
public abstract class PreferencesInjector {

    /*
     * Injects preferences into a preferences manager.
     */
    public static void setPreferences(PrefsManager prefsManager, SharedPreferences localPrefs) {
        // Replaces only the primary preferences field after construction.
        prefsManager.preferences = localPrefs;
    }

    /*
     * Injects secondary preferences into a preferences manager.
     */
    public static void setSecondaryPreferences(PrefsManager prefsManager, SharedPreferences secondaryPrefs) {
        // Sets the secondary preferences on their own; the primary field is left unchanged.
        prefsManager.secondaryPreferences = secondaryPrefs;
    }
}
