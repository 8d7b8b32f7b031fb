/*
 * Supplies the fully qualified ClubViewModel class name as a fixed string.
 */
package app.presentation.clubs;

public abstract class ClubViewModelName {
   public static String getName() {
      return "pt.bravitra.app.presentation.clubs.ClubViewModel";
   }
}
