package app.cache;

import rh.a_2;

public abstract class OAuthTokensProviderFactory implements a_2 {
    /**
     * Returns a new OAuthTokensProvider each call; its oAuthPrefs is set separately.
     */
    public static OAuthTokensProvider create() {
        return new OAuthTokensProvider();
    }
}
