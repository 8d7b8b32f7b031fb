package app.account.termsofuse;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class TermsOfUseViewModelRef implements Factory {
    /**
     * Returns the view model name key, passed through Preconditions.checkNotNull.
     */
    public static String provide() {
        return (String) Preconditions.checkNotNull(TermsOfUseViewModelName.name());
    }
}
