package app.takeaway3;

import checks.NullChecks;

import inject.Injectable;

public abstract class TakeAwayProductDetailViewModelKey implements Injectable {
    public static String resolveClassName() {
        // The name is returned after a non-null check, which this constant literal always passes.
        return (String) NullChecks.requireNonNull(TakeAwayProductDetailViewModelName.getClassName());
    }
}
