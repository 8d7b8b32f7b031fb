/*
 * Holds the injected preferences and file producer that a cache subclass needs. It derives the
 * DataStore file from key and chooses the preferences from the encryption flag.
 */
package app.cache2

import android.content.SharedPreferences
import di.FileProducer
import pt.bravitra.app.data.providers.base.CacheProvider
import java.io.File
import java.lang.reflect.Type

abstract class PreferenceCacheBase : CacheProvider() {
    protected lateinit var notEncryptedPrefs: SharedPreferences
    protected lateinit var encryptedPrefs: SharedPreferences
    protected lateinit var dataStoreFileProducer: FileProducer

    abstract val key: String

    protected abstract val valueType: Type

    protected val fileProvider: () -> File by lazy {
        { dataStoreFileProducer.fileFactory()(key) }
    }

    /**
     * The choice is made once, on first access. Because encryptionEnabled is false, the plain
     * preferences are used unless a subclass overrides isEncryptionEnabled.
     */
    protected open val prefs: SharedPreferences by lazy {
        if (isEncryptionEnabled) encryptedPrefs else notEncryptedPrefs
    }

    private val enabled = true
    private var encryptionEnabled = false

    open val isEnabled get() = enabled
    open val isEncryptionEnabled get() = encryptionEnabled

}
