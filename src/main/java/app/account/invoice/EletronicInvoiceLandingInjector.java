/*
 * Contract through which dependencies are injected into an EletronicInvoiceLandingActivity passed
 * in by the caller.
 */
package app.account.invoice;

import pt.bravitra.app.presentation.account.loggedAccount.settings.invoice.landing.EletronicInvoiceLandingActivity;

public interface EletronicInvoiceLandingInjector {
    void inject(EletronicInvoiceLandingActivity activity);
}
