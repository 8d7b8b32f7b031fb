package app.login.terms;

import inject.Injectable;

import validation.NullChecks;

public abstract class FetchTermsViewModelProvider implements Injectable {
    // Key under which the view model is bound
    public static String provide() {
        // Key comes from the Name class, so both share one string.
        return (String) NullChecks.requireNonNull(FetchTermsViewModelName.get());
    }
}
