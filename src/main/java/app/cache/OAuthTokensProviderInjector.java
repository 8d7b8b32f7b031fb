/*
 * Assigns an OAuthPrefs instance straight into an existing OAuthTokensProvider's field, replacing
 * whatever value it held before.
 */
package app.cache;

import app.prefs.OAuthPrefs;

public abstract class OAuthTokensProviderInjector {
    public static void injectOAuthPrefs(OAuthTokensProvider oAuthTokensProvider, OAuthPrefs oAuthPrefs) {
        oAuthTokensProvider.oAuthPrefs = oAuthPrefs;
    }
}
