/*
 * Declares the one entry point that injects a ChangePinActivity's dependencies.
 */
package pinsettings;

import pt.bravitra.app.presentation.account.loggedAccount.settings.pin.ChangePinActivity;

public interface ChangePinInjector {
    void injectActivity(ChangePinActivity activity);
}
