/*
 * Supplies the view model's fully qualified class name as a constant string.
 */
package jalribex;

public abstract class JalriBexViewModelName {
   public static String viewModelClassName() {
       return "pt.bravitra.app.presentation.account.profile.email.JalriBexViewModel";
   }
}
