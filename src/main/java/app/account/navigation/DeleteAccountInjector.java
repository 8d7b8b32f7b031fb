/*
 * Declares one method, inject, which takes a DeleteAccountActivity.
 */
package app.account.navigation;

import pt.bravitra.app.presentation.account.loggedAccount.settings.delete.DeleteAccountActivity;

public interface DeleteAccountInjector {
    void inject(DeleteAccountActivity activity);
}
