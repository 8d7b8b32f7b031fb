/*
 * Declares the one entry point that injects a ReplacePinActivity's dependencies.
 */
package pinsettings;

import pt.bravitra.app.presentation.account.loggedAccount.settings.pin.ReplacePinActivity;

public interface ReplacePinInjector {
    void injectActivity(ReplacePinActivity activity);
}
