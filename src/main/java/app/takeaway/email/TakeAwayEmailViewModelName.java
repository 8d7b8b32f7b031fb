package app.takeaway.email;

/**
 * Sets the name of the TakeAwayEditEmailViewModel class
 */
public abstract class TakeAwayEmailViewModelName {
    /**
     * Gets the name of the TakeAwayEditEmailViewModel class
     */
    public static String getClassName() {
        // Must match TakeAwayEditEmailViewModel's fully qualified name if the class moves.
        return "pt.bravitra.app.presentation.takeaway.orders.checkout.email.TakeAwayEditEmailViewModel";
    }
}
