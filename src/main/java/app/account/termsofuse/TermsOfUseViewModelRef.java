package app.account.termsofuse;

import dependencies.ComponentProvider;

import injection.Injectable;

public abstract class TermsOfUseViewModelRef implements Injectable {
    /**
     * Returns the view model name key, passed through ComponentProvider.checkNotNull.
     */
    public static String get() {
        return (String) ComponentProvider.checkNotNull(TermsOfUseViewModelName.name());
    }
}
