/*
 * Static setters that each write one field of a PreferenceCacheBase: the plain SharedPreferences,
 * the encrypted SharedPreferences, or the FileProducer for its data store. No null check is made.
 */
package app.cache2;

import android.content.SharedPreferences;

import di.FileProducer;

public abstract class PreferenceCacheBaseInjector {
    public static void injectNotEncryptedPrefs(PreferenceCacheBase cache, SharedPreferences prefs) {
        cache.notEncryptedPrefs = prefs;
    }

    public static void injectEncryptedPrefs(PreferenceCacheBase cache, SharedPreferences prefs) {
        cache.encryptedPrefs = prefs;
    }

    public static void injectDataStoreFileProducer(PreferenceCacheBase cache, FileProducer fileProducer) {
        cache.dataStoreFileProducer = fileProducer;
    }
}
