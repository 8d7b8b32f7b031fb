/*
 * Declares one bind call that receives a MelmeVikActivity instance.
 */
package app.invoice;

import pt.bravitra.app.presentation.account.loggedAccount.settings.invoice.MelmeVikActivity;

public interface MelmeVikView {
    public void bind(MelmeVikActivity m);
}
