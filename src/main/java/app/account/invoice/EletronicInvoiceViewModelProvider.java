package app.account.invoice;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public abstract class EletronicInvoiceViewModelProvider implements Factory {
    // Key under which the view model is bound
    public static String provide() {
        // Key comes from the Name class, so both share one string.
        return (String) Preconditions.checkNotNullFromProvides(EletronicInvoiceViewModelName.get());
    }
}
