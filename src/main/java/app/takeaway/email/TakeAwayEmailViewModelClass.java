package app.takeaway.email;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

/**
 * Provides the class name of a TakeAwayEditEmailViewModel
 */
public abstract class TakeAwayEmailViewModelClass implements Factory {
    /**
     * Gets the TakeAwayEditEmailViewModel class name
     *
     * @return the name of TakeAwayEditEmailViewModel class
     */
    public static String getViewModelClass() {
        // Delegates to TakeAwayEmailViewModelName so the class name is written in one place.
        String className = (String) Preconditions.checkNotNull(TakeAwayEmailViewModelName.getClassName());

        return className;
    }
}
