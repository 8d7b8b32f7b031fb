/*
 * Returns the view model's fully qualified class name as a string, which the matching provider
 * uses as its key.
 */
package app.account.invoice;

public abstract class EletronicInvoiceViewModelName {
    public static String get() {
        return "pt.bravitra.app.presentation.account.loggedAccount.settings.invoice.landing.EletronicInvoiceViewModel";
    }
}
