package app.account.invoice;

import inject.Injectable;

import validation.NullChecks;

public abstract class EletronicInvoiceViewModelProvider implements Injectable {
    // Key under which the view model is bound
    public static String provide() {
        // Key comes from the Name class, so both share one string.
        return (String) NullChecks.requireNonNull(EletronicInvoiceViewModelName.get());
    }
}
