/*
 * Declares the single entry point through which EditNifActivity receives its injected
 * dependencies.
 */
package app.nif;

import pt.bravitra.app.presentation.account.loggedAccount.profile.nif.EditNifActivity;

public interface EditNifInjector {
    void inject(EditNifActivity activity);
}
