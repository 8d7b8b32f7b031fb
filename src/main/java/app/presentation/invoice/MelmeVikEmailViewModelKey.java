package app.presentation.invoice;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public abstract class MelmeVikEmailViewModelKey implements Factory {

    public static String getKey() {
        // Resolves the key from the view model name; the cast assumes Preconditions returns a
        // String.
        return (String) Preconditions.checkNotNullFromProvides(MelmeVikEmailViewModelName.getViewModelName());
    }

}
