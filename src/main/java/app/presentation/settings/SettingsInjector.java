/*
 * Declares one method that injects dependencies into a SettingsActivity instance.
 */
package app.presentation.settings;

import pt.bravitra.app.presentation.account.loggedAccount.settings.SettingsActivity;

public interface SettingsInjector {
   void injectSettings(SettingsActivity activity);
}
