/*
 * Declares a single inject method that receives a loyalty activity instance.
 */
package app.loyalty2;

import pt.bravitra.app.presentation.account.loggedAccount.loyalty.LoyaltyActivity;

public interface LoyaltyActivityInjector {
  void inject(LoyaltyActivity activity);
}
