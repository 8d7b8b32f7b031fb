/*
 * Copies services from the AppComponent into the BraviTraApp's fields, one assignment per field,
 * and is meant to run before the app uses any of them.
 */
package app.di

import app.binding.RemoteConfigConnector
import pt.bravitra.app.BraviTraApp

/** Sets the application's fields, as Hilt's generated injector for BraviTraApp does. */
fun AppComponent.injectBraviTraApp(app: BraviTraApp) {
    app.generalConfigRepository = generalConfigRepository
    app.jalneVelCoupons = jalneVelCoupons
    // Built here, not read from the component, so each call gives the app a new connector.
    app.remoteConfigConnector = RemoteConfigConnector()
    app.oAuthTokensAgent = oAuthTokenRepository
    app.sessionManager = sessionManager
    app.consentsManager = consentsManager
    app.userManager = userProfileRepository
    app.hiltWorkerFactory = hiltWorkerFactory
}
