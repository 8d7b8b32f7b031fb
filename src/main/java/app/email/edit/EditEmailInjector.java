/*
 * Declares the injection entry point that fills an EditEmailActivity's dependencies.
 */
package app.email.edit;

import pt.bravitra.app.presentation.account.loggedAccount.profile.email.EditEmailActivity;

public interface EditEmailInjector {
	void inject(EditEmailActivity activity);
}
