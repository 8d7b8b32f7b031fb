/*
 * Stores an OAuthTokens value as four entries of one SharedPreferences file and rebuilds it from
 * them. Save writes all four in a single edit, load reads them back, and clear removes the same
 * four keys while leaving other entries in the file untouched.
 */
package app.prefs

import android.content.SharedPreferences
import pt.bravitra.app.data.local.models.oAuth.OAuthTokens

/**
 * Keeps the signed-in user's OAuth tokens in the given preferences; nothing stored reads as empty
 * tokens.
 */
class OAuthPrefs(private val prefs: SharedPreferences) {

    /**
     * A missing string reads as empty and a missing long as 0, so a load after clear gives blank
     * tokens with zero expiry and TTL.
     */
    fun loadTokens(): OAuthTokens = OAuthTokens(
        accessToken = prefs.getString(ACCESS_TOKEN, null).orEmpty(),
        refreshToken = prefs.getString(REFRESH_TOKEN, null).orEmpty(),
        expiresIn = prefs.getLong(EXPIRES_IN, 0L),
        accessTokenTtlInMillis = prefs.getLong(ACCESS_TOKEN_TTL, 0L),
    )

    fun saveTokens(tokens: OAuthTokens) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // load right after sees the new tokens.
        prefs.edit()
            .putString(ACCESS_TOKEN, tokens.accessToken)
            .putString(REFRESH_TOKEN, tokens.refreshToken)
            .putLong(EXPIRES_IN, tokens.expiresIn)
            .putLong(ACCESS_TOKEN_TTL, tokens.accessTokenTtlInMillis)
            .apply()
    }

    fun clear() {
        prefs.edit()
            .remove(ACCESS_TOKEN)
            .remove(REFRESH_TOKEN)
            .remove(EXPIRES_IN)
            .remove(ACCESS_TOKEN_TTL)
            .apply()
    }

    private companion object {
        const val ACCESS_TOKEN = "oauth_access_token"
        const val REFRESH_TOKEN = "oauth_refresh_token"
        const val EXPIRES_IN = "oauth_expires_in"
        const val ACCESS_TOKEN_TTL = "oauth_access_token_ttl"
    }
}
