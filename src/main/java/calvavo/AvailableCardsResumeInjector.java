/*
 * Declares one method that injects dependencies into the available cards resume activity.
 */
package calvavo;

import pt.bravitra.app.presentation.home.loyaltycard.resume.AvailableCardsResumeActivity;

public interface AvailableCardsResumeInjector {

    void inject(AvailableCardsResumeActivity activity);

}
