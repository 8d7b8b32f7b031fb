/*
 * Returns a fixed fully qualified class name; MelmeVikEmailViewModelKey null-checks it and returns
 * it as its key.
 */
package app.presentation.invoice;

public abstract class MelmeVikEmailViewModelName {

    public static String getViewModelName() {
        return "pt.bravitra.app.presentation.account.loggedAccount.settings.invoice.email.MelmeVikEmailViewModel";
    }

}
