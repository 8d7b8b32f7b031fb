package userdataupdate;

import injection.Injectable;

import resolver.KeyResolver;

public abstract class UserDataUpdateViewModelKey implements Injectable {

    public static String getKey() {
        // Resolves the key from the view model name; the cast assumes KeyResolver returns a
        // String.
        return (String) KeyResolver.resolve(UserDataUpdateViewModelName.getViewModelName());
    }

}
