/*
 * Declares the member-injection entry point for CardRegistrationStatusActivity.
 */
package cardstatusinjection;

import pt.bravitra.app.presentation.home.loyaltycard.status.CardRegistrationStatusActivity;

public interface CardRegistrationStatusInjector {
    void inject(CardRegistrationStatusActivity activity);
}
