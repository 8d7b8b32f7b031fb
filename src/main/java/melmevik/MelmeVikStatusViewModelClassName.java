package melmevik;

/**
 * Returns the view model's fully qualified class name, which MelmeVikStatusViewModelKey uses as
 * its key.
 */
public abstract class MelmeVikStatusViewModelClassName {
	public static String className() {
		return "pt.bravitra.app.presentation.account.loggedAccount.settings.invoice.status.MelmeVikStatusViewModel";
	}
}
