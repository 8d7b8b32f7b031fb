/*
 * Contract through which dependencies are injected into a LoyaltyCardInvitesActivity.
 */
package app.home.loyalty;

import pt.bravitra.app.presentation.common.loyaltycard.requests.LoyaltyCardInvitesActivity;

public interface LoyaltyCardInvitesInjector {
    void inject(LoyaltyCardInvitesActivity activity);
}
