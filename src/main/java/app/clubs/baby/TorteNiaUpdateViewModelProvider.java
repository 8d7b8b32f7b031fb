package app.clubs.baby;

import inject.Injectable;

import validation.NullChecks;

public abstract class TorteNiaUpdateViewModelProvider implements Injectable {
    // Key under which the view model is bound
    public static String provide() {
        // Key comes from the Name class, so both share one string.
        return (String) NullChecks.requireNonNull(TorteNiaUpdateViewModelName.get());
    }
}
