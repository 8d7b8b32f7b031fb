/*
 * Declares one method that injects dependencies into the card registration resume activity.
 */
package calvavo;

import pt.bravitra.app.presentation.home.loyaltycard.resume.CardRegistrationResumeActivity;

public interface CardRegistrationResumeInjector {

    void inject(CardRegistrationResumeActivity activity);

}
