/*
 * Builds a SessionManager by handing nine dependencies, unchanged, to its constructor. Each call
 * creates a new instance, and nothing is cached or checked here, so null arguments reach the
 * constructor as they are.
 */
package app.session;

import api.PinService;

import app.auth.OAuthTokenRepository;
import app.coupons.DevicePushRegistrar;
import app.coupons.UserProfileAgent;
import okhttp3.Dispatcher;

import dagger.internal.Factory;

/*
 * Provides instances of the session manager.
 */
public abstract class CartViewModelFactory implements Factory {

    /*
     * Creates a session manager.
     */
    public static SessionManager create(Dispatcher requestFactory,
                                        OAuthTokenRepository tokenRepository,
                                        PinService pinService,
                                        PrefsManager prefsManager,
                                        OAuthRepository authRepository,
                                        UserProfileAgent userProfileAgent,
                                        DevicePushRegistrar pushRegistrar,
                                        AgentCentralManager sessionContext,
                                        LoginSession loginSession) {
        // Order must match the SessionManager constructor: the okhttp Dispatcher, despite the name
        // requestFactory, goes first and loginSession goes last.
        return new SessionManager(requestFactory, tokenRepository, pinService, prefsManager,
                authRepository, userProfileAgent, pushRegistrar, sessionContext, loginSession);
    }
}
