/*
 * Supplies the fully qualified SettingsViewModel class name as a fixed string.
 */
package app.presentation.settings;

public abstract class SettingsViewModelName {
   public static String getName() {
      return "pt.bravitra.app.presentation.account.loggedAccount.settings.SettingsViewModel";
   }
}
