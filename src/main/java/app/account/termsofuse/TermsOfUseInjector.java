/*
 * Declares one method that injects dependencies into the terms of use activity.
 */
package app.account.termsofuse;

import pt.bravitra.app.presentation.account.loggedAccount.settings.termsOfUse.TermsOfUseActivity;

public interface TermsOfUseInjector {

    void inject(TermsOfUseActivity activity);

}
