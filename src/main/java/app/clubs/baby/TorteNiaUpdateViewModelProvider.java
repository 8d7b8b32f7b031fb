package app.clubs.baby;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public abstract class TorteNiaUpdateViewModelProvider implements Factory {
    // Key under which the view model is bound
    public static String provide() {
        // Key comes from the Name class, so both share one string.
        return (String) Preconditions.checkNotNullFromProvides(TorteNiaUpdateViewModelName.get());
    }
}
