/*
 * Declares one operation that takes a MelmeVikPhoneActivity and returns nothing.
 */
package invoicephone;

import pt.bravitra.app.presentation.account.loggedAccount.settings.invoice.phone.MelmeVikPhoneActivity;

public interface MelmeVikPhoneInjector {
    void injectActivity(MelmeVikPhoneActivity activity);
}
