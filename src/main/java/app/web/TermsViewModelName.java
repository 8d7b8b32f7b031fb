package app.web;

/**
 * Sets the name of the TermsAndConditionsViewModel.
 */
public abstract class TermsViewModelName {
    /**
     * Gets the names of the viewmodel class
     * {@link pt.bravitra.app.presentation.base.web.TermsAndConditionsViewModel}
     */
    public static String getClassName() {
        // Must stay equal to the view model's fully qualified name if that class moves.
        return "pt.bravitra.app.presentation.base.web.TermsAndConditionsViewModel";
    }
}
