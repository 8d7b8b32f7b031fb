package app.store.choose;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

/**
 * Provides the class name of a ChooseStoreViewModel
 */
public abstract class ChooseStoreViewModelClass implements Factory {
    /**
     * Gets the ChooseStoreViewModel class name
     *
     * @return the name of ChooseStoreViewModel class
     */
    public static String getViewModelClass() {
        // Reads the name from ChooseStoreViewModelName so it is written in one place.
        String className = (String) Preconditions.checkNotNull(ChooseStoreViewModelName.getClassName());

        return className;
    }
}
