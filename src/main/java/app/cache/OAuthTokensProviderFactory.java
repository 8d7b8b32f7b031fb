/*
 * Builds a new OAuthTokensProvider; its OAuthPrefs field is set afterwards by the injector.
 */
package app.cache;

import dagger.internal.Factory;

public abstract class OAuthTokensProviderFactory implements Factory {
    public static OAuthTokensProvider create() {
        return new OAuthTokensProvider();
    }
}
