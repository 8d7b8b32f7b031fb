package app.home.loyalty;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public abstract class LoyaltyCardInvitesViewModelProvider implements Factory {
    // Key under which the view model is bound
    public static String provide() {
        // Key comes from the Name class, so both share one string.
        return (String) Preconditions.checkNotNullFromProvides(LoyaltyCardInvitesViewModelName.get());
    }
}
