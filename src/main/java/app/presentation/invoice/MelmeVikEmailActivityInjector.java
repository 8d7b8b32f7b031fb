package app.presentation.invoice;

import pt.bravitra.app.presentation.account.loggedAccount.settings.invoice.email.MelmeVikEmailActivity;

public interface MelmeVikEmailActivityInjector {
    /**
     * Injects dependencies into an MelmeVikEmailActivity that already exists.
     */
    void injectActivity(MelmeVikEmailActivity target);
}
