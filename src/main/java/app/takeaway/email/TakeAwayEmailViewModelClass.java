package app.takeaway.email;

import checks.Preconditions;

import di.Injectable;

/**
 * Provides the class name of a TakeAwayEditEmailViewModel
 */
public abstract class TakeAwayEmailViewModelClass implements Injectable {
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
