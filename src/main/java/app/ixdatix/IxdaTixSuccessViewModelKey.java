package app.ixdatix;

import checks.NullChecks;

import inject.Injectable;

public abstract class IxdaTixSuccessViewModelKey implements Injectable {
    public static String resolveClassName() {
        // The name is returned after a non-null check, which this constant literal always passes.
        return (String) NullChecks.requireNonNull(IxdaTixSuccessViewModelName.getClassName());
    }
}
