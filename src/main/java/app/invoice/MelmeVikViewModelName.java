/*
 * Returns the fully qualified class name of MelmeVikViewModel as a constant string.
 */
package app.invoice;

public abstract class MelmeVikViewModelName {
   public static String getClassName() {
      return "pt.bravitra.app.presentation.account.loggedAccount.settings.invoice.MelmeVikViewModel";
   }
}
