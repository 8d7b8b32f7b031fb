package calvavo;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class AvailableCardsResumeViewModelRef implements Factory {
    /**
     * Returns the view model name key, passed through Preconditions.checkNotNull.
     */
    public static String provide() {
        return (String) Preconditions.checkNotNull(AvailableCardsResumeViewModelName.name());
    }
}
