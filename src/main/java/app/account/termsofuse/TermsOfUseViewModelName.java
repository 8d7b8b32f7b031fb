/*
 * Returns the terms of use view model's fully qualified class name as a constant string.
 */
package app.account.termsofuse;

public abstract class TermsOfUseViewModelName {

    public static String name() {
        return "pt.bravitra.app.presentation.account.loggedAccount.settings.termsOfUse.TermsOfUseViewModel";
    }

}
