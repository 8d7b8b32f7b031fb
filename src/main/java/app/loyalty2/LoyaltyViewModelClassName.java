/*
 * Returns the loyalty view model's fully qualified class name as a string.
 */
package app.loyalty2;

public abstract class LoyaltyViewModelClassName {
  public static String getName() {
    return "pt.bravitra.app.presentation.account.loggedAccount.loyalty.LoyaltyViewModel";
  }
}
