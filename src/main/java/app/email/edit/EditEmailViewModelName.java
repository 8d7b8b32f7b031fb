/*
 * Supplies the fully qualified EditEmailViewModel class name as a fixed string.
 */
package app.email.edit;

public abstract class EditEmailViewModelName {
	public static String getClassName() {
		return "pt.bravitra.app.presentation.account.loggedAccount.profile.email.EditEmailViewModel";
	}
}
