/*
 * Returns the view model's fully qualified class name as a string, used as the provider key.
 */
package app.home.loyalty;

public abstract class LoyaltyCardInvitesViewModelName {
    public static String get() {
        return "pt.bravitra.app.presentation.home.loyaltycard.loyaltycard.requests.LoyaltyCardInvitesViewModel";
    }
}
