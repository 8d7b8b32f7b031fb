/*
 * Routes the base repository's clear, load and store operations to OAuthPrefs. load wraps the
 * saved tokens in a CacheValue with fixed expirations, and store either saves new tokens or clears
 * them when given null.
 */
package app.cache

import app.cache2.BaseCacheRepository
import app.prefs.OAuthPrefs
import pt.bravitra.app.data.local.models.oAuth.OAuthTokens
import pt.bravitra.app.data.providers.base.CacheValue
import app.log.Logger
import java.lang.reflect.Type

class OAuthTokensProvider: BaseCacheRepository() {

    private var cacheEnabled: Boolean = false
    private var memoryOnly: Boolean = false
    private val cacheName = "OAuthTokensLocalDataProvider"
    private val valueType2: Type = OAuthTokens::class.java

    /**
     * lateinit: must be assigned before any call, or clear and store throw.
     */
    lateinit var oAuthPrefs: OAuthPrefs

    override val key: String
        get() = cacheName

    override suspend fun clear() {
        oAuthPrefs.clear()
    }

    override suspend fun load(): CacheValue<OAuthTokens>? {
        return try {
            val tokens = oAuthPrefs.loadTokens()

            // both expirations lie 1576800000 ms (18.25 days) ahead
            CacheValue(
                parameter = "Unit",
                value = tokens,
                expirationDateEpoch = System.currentTimeMillis() + 1576800000L,
                freshnessExpirationDateEpoch = System.currentTimeMillis() + 1576800000L
            )
        } catch (e: Exception) {
            // Any failure, including an unassigned oAuthPrefs, is logged and reported as no cached
            // value.
            Logger.logWarningThrowable(e)
            null
        }
    }

    /**
     * Any non-null value must wrap OAuthTokens, or the cast throws ClassCastException.
     */
    override suspend fun store(value: CacheValue<*>?) {
        if (value == null) {
            this.clear()
        } else {
            oAuthPrefs.saveTokens(value.value as OAuthTokens)
        }
    }

    override val valueType: Type
        get() = valueType2

    /**
     * cacheEnabled starts false and nothing here sets it, so this reports false.
     */
    override val isEnabled: Boolean
        get() = cacheEnabled

    override val isEncryptionEnabled: Boolean
        get() = memoryOnly
}
