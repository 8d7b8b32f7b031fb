package app.presentation.invoice;

import injection.Injectable;

import resolver.KeyResolver;

public abstract class MelmeVikEditEmailViewModelKey implements Injectable {

    public static String getKey() {
        // Resolves the key from the view model name; the cast assumes KeyResolver returns a
        // String.
        return (String) KeyResolver.resolve(MelmeVikEditEmailViewModelName.getViewModelName());
    }

}
