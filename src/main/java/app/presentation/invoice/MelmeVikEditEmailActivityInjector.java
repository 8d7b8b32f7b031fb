package app.presentation.invoice;

import pt.bravitra.app.presentation.account.loggedAccount.settings.invoice.email.MelmeVikEditEmailActivity;

public interface MelmeVikEditEmailActivityInjector {
    /**
     * Injects dependencies into an MelmeVikEditEmailActivity that already exists.
     */
    void injectActivity(MelmeVikEditEmailActivity target);
}
