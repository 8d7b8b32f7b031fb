/*
 * Returns the available cards resume view model's fully qualified class name as a constant string.
 */
package calvavo;

public abstract class AvailableCardsResumeViewModelName {

    public static String name() {
        return "pt.bravitra.app.presentation.home.loyaltycard.resume.AvailableCardsResumeViewModel";
    }

}
