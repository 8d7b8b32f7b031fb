/*
 * Returns the fully qualified class name of TorteNiaHomeViewModel as a constant string.
 */
package app.tortenia;

public abstract class TorteNiaHomeViewModelName {
   public static String getClassName() {
      return "pt.bravitra.app.presentation.clubs.baby.home.TorteNiaHomeViewModel";
   }
}
