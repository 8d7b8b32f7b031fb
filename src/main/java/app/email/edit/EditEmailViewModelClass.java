package app.email.edit;

import checks.Preconditions;

import di.Injectable;

public abstract class EditEmailViewModelClass implements Injectable {
	public static String getViewModelClass() {
		// Returns the constant from EditEmailViewModelName after a Preconditions.checkNotNull
		// pass.
		String className = (String) Preconditions.checkNotNull(EditEmailViewModelName.getClassName());

		return className;
	}
}
