/*
 * Builds a LoginSession by passing six dependencies straight to its constructor, with a new
 * instance on each call and no caching or null checks. CheckoutInjector in this package assigns
 * its supportedCountries field separately.
 */
package app.session;

import api.OnboardingLoginService;

import app.auth.OAuthTokenRepository;
import app.coupons.UserCache;
import app.coupons.UserProfileAgent;

import dagger.internal.Factory;

/*
 * Provides instances of the login session.
 */
public abstract class CheckoutFactory implements Factory {

    /*
     * Creates a login session manager.
     */
    public static LoginSession create(OnboardingLoginService loginService,
                                      OAuthRepository oAuthRepository,
                                      UserProfileAgent profileAgent,
                                      OAuthTokenRepository tokenRepository,
                                      PinStore pinStore,
                                      UserCache userCache) {
        // Argument order follows the LoginSession constructor: the login service comes first and
        // the user cache last.
        return new LoginSession(loginService, oAuthRepository, profileAgent, tokenRepository,
                pinStore, userCache);
    }
}
