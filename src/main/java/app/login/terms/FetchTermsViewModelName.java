/*
 * Returns the view model's fully qualified class name as a string key.
 */
package app.login.terms;

public abstract class FetchTermsViewModelName {
    public static String get() {
        return "presentation.login.phone.terms.FetchTermsAndConditionsViewModel";
    }
}
