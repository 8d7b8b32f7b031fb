package calvavo;

import dependencies.ComponentProvider;

import injection.Injectable;

public abstract class AvailableCardsResumeViewModelRef implements Injectable {
    /**
     * Returns the view model name key, passed through ComponentProvider.checkNotNull.
     */
    public static String get() {
        return (String) ComponentProvider.checkNotNull(AvailableCardsResumeViewModelName.name());
    }
}
