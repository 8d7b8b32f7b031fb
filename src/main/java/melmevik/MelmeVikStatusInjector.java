package melmevik;

import pt.bravitra.app.presentation.account.loggedAccount.settings.invoice.status.MelmeVikStatusActivity;

/**
 * Contract for a component that fills in a MelmeVikStatusActivity's dependencies.
 */
public interface MelmeVikStatusInjector {
	void injectActivity(MelmeVikStatusActivity activity);
}
