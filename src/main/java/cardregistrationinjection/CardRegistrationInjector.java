/*
 * Declares the member-injection entry point for CardRegistrationActivity.
 */
package cardregistrationinjection;

import pt.bravitra.app.presentation.home.loyaltycard.registration.CardRegistrationActivity;

public interface CardRegistrationInjector {
    void inject(CardRegistrationActivity activity);
}
